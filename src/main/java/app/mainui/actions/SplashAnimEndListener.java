/*
 * When the splash animator ends, sets the activity's progress to 100 and shows the engine-ready
 * text. 800 ms later it runs SplashFinishRunnable, which calls callNavigateWhenReady on the
 * activity.
 */
package app.mainui.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

import app.tasks.TaskScheduler;

public class SplashAnimEndListener extends AnimatorListenerAdapter {

    public final MySplashActivity activity;

    public SplashAnimEndListener(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // AnimatorListenerAdapter's own onAnimationEnd is empty, so this call adds no behaviour.
        super.onAnimationEnd(animator);
        MySplashActivity.setProgress(activity, 100);
        TextView textView = MySplashActivity.getInitText(activity);
        textView.setText(CommonUtils.getStringRes(R.string.engine_ready));
        TaskScheduler.scheduleDelayed(800L, new SplashFinishRunnable(this));
    }
}
