package app.battery.ui;

import android.view.View;

import c.n.a.a_2;

import cun.ttn.rplx.uno.sys.battery.BatOptimActivity;

/**
 * Only the fourth callback acts; the other three are empty.
 */
public class BatOptimCancelListener implements a_2.a_3{
    public final BatOptimActivity activity;

    public BatOptimCancelListener(BatOptimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 animator) {

    }

    @Override
    public void b(a_2 animator) {

    }

    @Override
    public void c(a_2 animator) {

    }

    @Override
    public void d(a_2 animator) {
        // Switches to the result view only after the scan callback has set the finished flag;
        // until then the progress view stays visible.
        if(BatOptimActivity.isFinished(activity)) {
            BatOptimActivity.getSpinAnimation(activity).cancel();
            BatOptimActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
            BatOptimActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
        }
    }
}
