/*
 * Opens MyJunkCleanActivity from the main activity only once the animation ends, so the new screen
 * starts after the animation has played. Start and repeat events are ignored.
 */
package app.mainui.actions;

import android.content.Intent;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity;

public class OpenJunkCleanAnimListener implements Animation.AnimationListener {

    public final MyMainActivity activity;

    public OpenJunkCleanAnimListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startActivity(new Intent(activity, MyJunkCleanActivity.class));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
