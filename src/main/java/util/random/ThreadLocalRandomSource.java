/*
 * Returns its RandomThreadLocal's current value cast to Random; any other type throws
 * ClassCastException.
 */
package util.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
   public final RandomThreadLocal threadLocal = new RandomThreadLocal();

   @Override
   public Random getRandom() {
      Object value = this.threadLocal.get();

      return (Random)value;
   }
}
