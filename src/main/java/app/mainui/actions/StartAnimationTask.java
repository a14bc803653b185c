/*
 * Plays the clean button's jump animation and then queues the activity's refresh runnable two
 * seconds later on the activity's handler.
 */
package app.mainui.actions;

import android.view.animation.AnimationUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class StartAnimationTask implements Runnable {
    public final MyMainActivity activity;

    public StartAnimationTask(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The task runs after a delay, so the activity may already be closing; returning here
        // avoids touching its views.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        MyMainActivity.getCleanButtonBg(this.activity).startAnimation(
                AnimationUtils.loadAnimation(this.activity, R.anim.main_clean_jump));
        // The 2000 ms delay is measured from this run, not from the end of the jump animation.
        MyMainActivity.getHandler(this.activity).postDelayed(
                MyMainActivity.getRefreshRunnable(this.activity), 2000L);
    }
}
