/*
 * Listener for the title fade-in started by DoneSharedElementCallback. When the fade ends it sets
 * the title view to VISIBLE. Start and repeat events go to the shared no-op handlers in
 * AnimationNoOps.
 */
package app.mainui.actions;

import android.view.View;
import android.view.animation.Animation;

public class ShowViewAnimListener implements DoneAnimationListener {

    public final DoneSharedElementCallback owner;

    public ShowViewAnimListener(DoneSharedElementCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationNoOps.repeatNoOp(this, animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AnimationNoOps.startNoOp(this, animation);
    }
}
