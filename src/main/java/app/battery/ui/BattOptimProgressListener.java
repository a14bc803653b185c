package app.battery.ui;

import c.n.a.H;

import cun.ttn.rplx.uno.sys.battery.BattOptimFragment;

public class BattOptimProgressListener implements H.b_2 {
    public final BattOptimStartTask parent;

    public BattOptimProgressListener(BattOptimStartTask parent) {
        this.parent = parent;
    }

    @Override
    public void a(H valueAnimator) {
        // Copies the animated value, cast to Integer, into the done bar, whose max is 1000.
        BattOptimFragment.getDoneProgress(parent.fragment).setProgress((Integer) valueAnimator.e());
    }
}
