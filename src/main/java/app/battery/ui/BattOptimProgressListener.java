/*
 * Copies each integer from the start task's 0..1000 animator into the fragment's done progress
 * bar. That task sets the bar's maximum to 1000, so the bar fills evenly.
 */
package app.battery.ui;

import com.nineoldandroids.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.battery.BattOptimFragment;

public class BattOptimProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final BattOptimStartTask parent;

    public BattOptimProgressListener(BattOptimStartTask parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        BattOptimFragment.getDoneProgress(parent.fragment).setProgress((Integer) valueAnimator.getAnimatedValue());
    }
}
