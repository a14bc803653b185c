/*
 * Drives what follows the fragment's first animation. The title is made visible when the animation
 * starts. At the end, the describe text is animated if present. Without a description and with the
 * first_junk_scan extra, the listener opens the main activity after 400 ms and shows the ad if it
 * is loaded. Unless first_junk_scan is set, ShowContentRunnable is posted after 1200 ms when a
 * description was animated, or after 800 ms when there was none.
 */
package app.mainui.actions;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MySuccessPrevFragment;

import app.tasks.TaskScheduler;

public class FragmentFirstAnimListener implements Animation.AnimationListener {
    public final MySuccessPrevFragment fragment;

    @Override
    public void onAnimationEnd(Animation animation) {
        int delayTime;
        if (!TextUtils.isEmpty(MySuccessPrevFragment.getDescribe(fragment))) {
            delayTime = 1200;
            MySuccessPrevFragment.runAnimateDescribe(fragment);
        } else {
            // This path runs only when there is no description; the ad is shown at once, while the
            // main screen opens 400 ms later.
            if (fragment.getActivity().getIntent().getBooleanExtra("first_junk_scan", false)) {
                TaskScheduler.runDelayed(400L, new OpenMainRunnable(this));
                if (CommonUtils.getAdChannel().isLoaded()) {
                    CommonUtils.getAdChannel().show(null);
                }
            }
            delayTime = 800;
        }
        // With first_junk_scan set, ShowContentRunnable is never posted in either branch, so
        // backBlocked is not cleared from here.
        if (fragment.getActivity().getIntent().getBooleanExtra("first_junk_scan", false)) {
            return;
        }
        new Handler().postDelayed(new ShowContentRunnable(this), delayTime);
    }

    public FragmentFirstAnimListener(MySuccessPrevFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.titleView.setVisibility(View.VISIBLE);
    }
}
