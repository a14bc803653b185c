/*
 * Copies each animation frame's value into the main activity's storage percentage label.
 */
package app.mainui.actions;

import android.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MyMainActivity activity;

    public ProgressUpdateListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is appended as is: an int animator at 42 shows 42%, while a float one would
        // show 42.0%.
        MyMainActivity.getStoragePercentText(this.activity).setText(animation.getAnimatedValue() + "%");
    }
}
