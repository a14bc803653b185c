/*
 * Starts the optimize phase. It shows the first item, then runs a 0 to 1000 progress animator
 * whose length grows with the remaining item count, and BattOptimProgressListener receives each
 * update.
 */
package app.battery.ui;

import com.nineoldandroids.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.battery.BattOptimFragment;

public class BattOptimStartTask implements Runnable {
    public final BattOptimFragment fragment;

    public BattOptimStartTask(BattOptimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BattOptimFragment.showNextItem(fragment);
        // The max matches the animator's 0 to 1000 range, so animated values map straight onto the
        // bar.
        BattOptimFragment.getDoneProgress(fragment).setMax(1000);
        BattOptimFragment.setProgressAnimator(fragment, ValueAnimator.ofInt(0, 1000));
        ValueAnimator upAnim = BattOptimFragment.getProgressAnimator(fragment);
        // 600 ms per remaining item
        upAnim.setDuration(BattOptimFragment.getRemainingCount(fragment) * 600);
        upAnim.addUpdateListener(new BattOptimProgressListener(this));
        upAnim.start();
    }
}
