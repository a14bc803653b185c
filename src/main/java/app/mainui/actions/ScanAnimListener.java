/*
 * Animation listener that makes the fragment's describeView visible when the animation starts.
 * When it ends, and only if the activity's intent has first_junk_scan set to true, it schedules
 * OpenMainDelayRunnable after 1200 ms. Without that extra, the end does nothing.
 */
package app.mainui.actions;

import android.view.View;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.mainui.MySuccessPrevFragment;

import app.tasks.TaskScheduler;

public class ScanAnimListener implements Animation.AnimationListener {

    public final MySuccessPrevFragment fragment;

    public ScanAnimListener(MySuccessPrevFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.getActivity().getIntent().getBooleanExtra("first_junk_scan", false)) {
            TaskScheduler.runDelayed(1200L, new OpenMainDelayRunnable(this));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.describeView.setVisibility(View.VISIBLE);
    }
}
