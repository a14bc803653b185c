/*
 * Animation listener that runs the fragment's done-background scale step once its animation ends.
 * Start and repeat events are ignored, and the fragment it acts on is fixed at construction.
 */
package app.mainui.actions;

import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.mainui.MySuccessPrevFragment;

public class FragmentAnimEndListener implements Animation.AnimationListener {
    public final MySuccessPrevFragment fragment;

    public FragmentAnimEndListener(MySuccessPrevFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MySuccessPrevFragment.runScaleDoneBg(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
