/*
 * Forms one half of the scan loop, together with ScanProgressListener. This listener sits on the
 * up animator and starts the down animator when it ends. The down animator's listener then either
 * restarts the up animator or shows the result.
 */
package app.battery.ui;

import android.animation.Animator;
import android.view.View;

import cun.ttn.rplx.uno.sys.battery.BattOptiScanFragment;

/**
 * Up pass of the scan loop: upScanView shows while running, then hides, and downAnimator starts the
 * next pass.
 */
public class ScanFadeListener implements Animator.AnimatorListener {
    public final BattOptiScanFragment fragment;
    public final Animator downAnimator;

    public ScanFadeListener(BattOptiScanFragment fragment, Animator downAnimator) {
        this.fragment = fragment;
        this.downAnimator = downAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.upScanView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.upScanView.setVisibility(View.INVISIBLE);
        // No check for a finished scan is made here; only the down pass decides when the loop
        // ends.
        this.downAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
