/*
 * Starts the battery and broadcast buttons' animations in a single run, each button using the
 * Animation object that the main activity holds for it.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class StartPairAnimationTask implements Runnable {
    public final MyMainActivity activity;

    public StartPairAnimationTask(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyMainActivity.getBatteryButton(this.activity).startAnimation(
                MyMainActivity.getBatteryAnimation(this.activity));
        // Both calls run back to back on the same thread, so the two animations begin together.
        MyMainActivity.getBroadcastButton(this.activity).startAnimation(
                MyMainActivity.getBroadcastAnimation(this.activity));
    }
}
