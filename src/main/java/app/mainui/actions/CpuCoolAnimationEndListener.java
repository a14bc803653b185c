/*
 * Launches CleanCPUCoolActivity from the held main activity at the end of the attached animation.
 * The start and repeat callbacks are left empty, so only the end event has any effect.
 */
package app.mainui.actions;

import android.content.Intent;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.cooler.CleanCPUCoolActivity;
import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class CpuCoolAnimationEndListener implements Animation.AnimationListener {
    public final MyMainActivity activity;

    public CpuCoolAnimationEndListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Because the launch is tied to the end callback, cancelling the animation early still
        // reaches this line.
        this.activity.startActivity(new Intent(this.activity, CleanCPUCoolActivity.class));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
