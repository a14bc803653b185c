/*
 * Starts MyBroadcastCleanerActivity from the held main activity when the attached animation ends.
 * The main activity is used as the launch context, and the start and repeat callbacks are left
 * empty.
 */
package app.mainui.actions;

import android.content.Intent;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;
import cun.ttn.rplx.uno.sys.notification.MyBroadcastCleanerActivity;

public class BroadcastCleanerAnimationEndListener implements Animation.AnimationListener {
    public final MyMainActivity activity;

    public BroadcastCleanerAnimationEndListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The launch happens when the animation ends, not when it begins, so any visual effect
        // plays out fully before the screen changes.
        this.activity.startActivity(new Intent(this.activity, MyBroadcastCleanerActivity.class));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
