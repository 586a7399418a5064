/*
 * Declares an abstract int source and fixes one platform-chosen implementation, taken once from
 * PlatformSupport when the class initializes. The nested Default forwards both nextInt calls to
 * it.
 */
package util.random;

import runtime.DefaultArgsMarker;
import util.platform.PlatformSupport;

import java.io.Serializable;

public abstract class Random2 {
   /**
    * Built before implementation is assigned. This order is harmless because Default reads
    * implementation only inside nextInt, never when constructed.
    */
   public static final Default defaultInstance = new Default((DefaultArgsMarker)null);
   public static final Random2 implementation = PlatformSupport.INSTANCE.defaultRandom();

   public static final Random2 getImplementation() {
      return implementation;
   }

   public abstract int nextInt();

   public abstract int nextInt(int until);

   // Delegates every call to the shared platform implementation.
   public static final class Default extends Random2 implements Serializable {
      public Default() {
      }

      public Default(DefaultArgsMarker marker) {
         this();
      }

      @Override
      public int nextInt() {
         return Random2.getImplementation().nextInt();
      }

      @Override
      public int nextInt(int until) {
         return Random2.getImplementation().nextInt(until);
      }
   }
}
