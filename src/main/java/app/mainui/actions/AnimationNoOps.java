package app.mainui.actions;

import android.view.animation.Animation;

// Default empty handlers shared by DoneAnimationListener implementations.
public final class AnimationNoOps {
  /**
   * Both parameters are ignored. They exist only to match the callback signatures.
   */
  public static void repeatNoOp(DoneAnimationListener listener, Animation animation) {}
  public static void startNoOp(DoneAnimationListener listener, Animation animation) {}
}
