/*
 * Implements every Animator.AnimatorListener callback as a no-op apart from a null check on the
 * animator, so it can be attached where a listener is required but no reaction is wanted.
 */
package com.meldatro.apps.teammanager.ui.main;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import androidx.annotation.NonNull;

public final class EmptyAnimatorListener implements Animator.AnimatorListener {
   @Override
   public void onAnimationEnd(@NonNull Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
   }

   @Override
   public void onAnimationCancel(@NonNull Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
   }

   @Override
   public void onAnimationStart(@NonNull Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
   }

   @Override
   public void onAnimationRepeat(@NonNull Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animation");
   }
}
