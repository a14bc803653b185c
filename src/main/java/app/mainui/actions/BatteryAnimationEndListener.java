/*
 * Starts BattOptimActivity from the held main activity once the animation it listens to ends. The
 * main activity serves as both the launch context and the intent source, and the start and repeat
 * callbacks do nothing.
 */
package app.mainui.actions;

import android.content.Intent;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.battery.BattOptimActivity;
import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class BatteryAnimationEndListener implements Animation.AnimationListener {
    public final MyMainActivity activity;

    public BatteryAnimationEndListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs when each completed run of the animation ends, so every finished run launches
        // a new instance of the screen.
        this.activity.startActivity(new Intent(this.activity, BattOptimActivity.class));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
