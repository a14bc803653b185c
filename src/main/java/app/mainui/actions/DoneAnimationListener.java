/*
 * Marker type for done-flow animation listeners; it adds nothing to Animation.AnimationListener.
 */
package app.mainui.actions;

import android.view.animation.Animation;

public interface DoneAnimationListener extends Animation.AnimationListener {
}
