package app.battery.ui;

import c.n.a.H;

import cun.ttn.rplx.uno.sys.battery.BattOptimFragment;

public class BattOptimStartTask implements Runnable {
    public final BattOptimFragment fragment;

    public BattOptimStartTask(BattOptimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BattOptimFragment.showNextItem(fragment);
        // A max of 1000 matches the animated range of 0 to 1000.
        BattOptimFragment.getDoneProgress(fragment).setMax(1000);
        BattOptimFragment.setProgressAnimator(fragment, H.a(0, 1000));
        H upAnim = BattOptimFragment.getProgressAnimator(fragment);
        // 600 ms per remaining item
        upAnim.a(BattOptimFragment.getRemainingCount(fragment) * 600);
        String str = "upAnim: " + BattOptimFragment.getRemainingCount(fragment);
        upAnim.a(new BattOptimProgressListener(this));
        upAnim.a();
    }
}
