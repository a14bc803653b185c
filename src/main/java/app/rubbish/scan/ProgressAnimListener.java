/*
 * Copies the animator's value into the scan progress bar as an integer on each frame, holding the
 * final value 1000 back as 999.
 */
package app.rubbish.scan;

import com.nineoldandroids.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final MyJunkScanFragment fragment;

    public ProgressAnimListener(MyJunkScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        // Only an exact 1000 is lowered. Other values are truncated by the int cast, so 999.7
        // shows as 999.
        if (value == 1000.0f) {
            value = 999.0f;
        }
        MyJunkScanFragment.getScanProgress(this.fragment).setProgress((int) value);
    }
}
