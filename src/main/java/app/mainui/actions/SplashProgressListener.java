/*
 * Update listener for the 7000 ms splash animator started by SplashStartRunnable. On each frame it
 * stores the animated integer as the activity's progress and copies it to the progress bar. When
 * the value equals exactly 100, it shows the engine-ready text and schedules SplashDelayRunnable
 * after 800 ms.
 */
package app.mainui.actions;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

import app.tasks.TaskScheduler;

public class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final SplashStartRunnable owner;

    public SplashProgressListener(SplashStartRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        MySplashActivity.setProgress(owner.activity, ((Integer) valueAnimator.getAnimatedValue()).intValue());
        MySplashActivity.getProgressBar(owner.activity).setProgress(MySplashActivity.getProgress(owner.activity));
        // The test is an exact match. If the animator stops before delivering 100 (for example,
        // when cancelled at 87), this branch never runs.
        if (MySplashActivity.getProgress(owner.activity) == 100) {
            TextView textView = MySplashActivity.getInitText(owner.activity);
            textView.setText(CommonUtils.getStringRes(R.string.engine_ready));
            TaskScheduler.scheduleDelayed(800L, new SplashDelayRunnable(this));
        }
    }
}
