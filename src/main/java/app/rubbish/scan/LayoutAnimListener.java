/*
 * Guards the clean slide animation: back is blocked while the animation plays and released before
 * the done screen is shown.
 */
package app.rubbish.scan;

import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class LayoutAnimListener implements Animation.AnimationListener {
    public final CleanClickListener owner;

    public LayoutAnimListener(CleanClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MyJunkScanFragment fragment = this.owner.fragment;
        // BackButtonListener reads this flag for fragment id 3, where true keeps the activity
        // open.
        fragment.backBlocked = false;
        MyJunkScanFragment.showCleanDoneFor(fragment);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.fragment.backBlocked = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
