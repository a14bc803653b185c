/*
 * When the progress animator ends and the scan has already set the activity's finished flag, this
 * cancels the spinner and puts the result layout in place of the progress layout. If the scan is
 * still running, nothing happens here. BatOptimScanCallback then makes the same switch itself,
 * because by then the animator is no longer running.
 */
package app.battery.ui;

import android.view.View;

import com.nineoldandroids.animation.Animator;

import cun.ttn.rplx.uno.sys.battery.BatOptimActivity;

/**
 * Only the end callback acts; the other three are empty.
 */
public class BatOptimProgressEndListener implements Animator.AnimatorListener{
    public final BatOptimActivity activity;

    public BatOptimProgressEndListener(BatOptimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(BatOptimActivity.isFinished(activity)) {
            BatOptimActivity.getSpinAnimation(activity).cancel();
            BatOptimActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
            BatOptimActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
        }
    }
}
