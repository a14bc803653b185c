/*
 * Shows the splash progress bar and stores an animator on the activity. The animator runs from 0
 * to 100 over 7000 ms with accelerate-decelerate easing. SplashProgressListener then updates the
 * bar and moves the splash on once progress reaches 100.
 */
package app.mainui.actions;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

public class SplashStartRunnable implements Runnable {

    public final MySplashActivity activity;

    public SplashStartRunnable(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MySplashActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        MySplashActivity.setAnimator(activity, ValueAnimator.ofInt(0, 100));
        MySplashActivity.getAnimator(activity).setDuration(7000L);
        MySplashActivity.getAnimator(activity).setInterpolator(new AccelerateDecelerateInterpolator());
        MySplashActivity.getAnimator(activity).start();
        MySplashActivity.getAnimator(activity).addUpdateListener(new SplashProgressListener(this));
    }
}
