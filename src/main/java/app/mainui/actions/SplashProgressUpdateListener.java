/*
 * Update listener that copies each animated integer into the splash activity's progress field and
 * then onto its progress bar. Unlike SplashProgressListener, reaching 100 triggers nothing here.
 */
package app.mainui.actions;

import android.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

public class SplashProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MySplashActivity activity;

    public SplashProgressUpdateListener(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        MySplashActivity.setProgress(activity, ((Integer) valueAnimator.getAnimatedValue()).intValue());
        MySplashActivity.getProgressBar(activity).setProgress(MySplashActivity.getProgress(activity));
    }
}
