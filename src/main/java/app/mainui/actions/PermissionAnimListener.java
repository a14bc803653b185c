/*
 * Runs when the done container's layout animation ends. If AppHelper.checkCanDrawOverlay() returns
 * false, it hides the container's first child and shows the permission layout and the draw-over
 * card from the fragment's root view. If it returns true, nothing changes. Start and repeat events
 * go to the shared no-op handlers.
 */
package app.mainui.actions;

import android.view.View;
import android.view.animation.Animation;

import app.system.AppHelper;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.CommonDoneFragment;

public class PermissionAnimListener implements DoneAnimationListener {

    public final DoneSharedElementCallback owner;

    public PermissionAnimListener(DoneSharedElementCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!AppHelper.checkCanDrawOverlay()) {
            // getChildAt(0) returns null for an empty container, so this line needs the container
            // to have at least one child.
            CommonDoneFragment.getContainer(owner.fragment).getChildAt(0).setVisibility(View.GONE);
            CommonDoneFragment.getRootView(owner.fragment).findViewById(R.id.layout_permission).setVisibility(View.VISIBLE);
            CommonDoneFragment.getRootView(owner.fragment).findViewById(R.id.cardview_draw_over).setVisibility(View.VISIBLE);
        }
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
