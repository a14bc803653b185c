/*
 * Runs the down pass of the scan loop. It shows downScanView while animating and counts each pass
 * as a scan step. At its end it either shows the scan result or starts the up animator again,
 * whose listener, ScanFadeListener, then starts this pass once more.
 */
package app.battery.ui;

import android.animation.Animator;
import android.view.View;

import cun.ttn.rplx.uno.sys.battery.BattOptiScanFragment;

public class ScanProgressListener implements Animator.AnimatorListener {
    public final BattOptiScanFragment fragment;
    public final Animator upAnimator;

    public ScanProgressListener(BattOptiScanFragment fragment, Animator upAnimator) {
        this.fragment = fragment;
        this.upAnimator = upAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.downScanView.setVisibility(View.VISIBLE);
        BattOptiScanFragment.incrementScanStep(fragment);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.downScanView.setVisibility(View.INVISIBLE);
        // After at least two passes, show the result once loading has finished; otherwise keep scanning
        if (BattOptiScanFragment.getScanStep(fragment) >= 2 && !BattOptiScanFragment.isAnimating(fragment)) {
            // If loading is still going on, the loop keeps cycling past step 2 until
            // BattOptiScanCallback clears the animating flag.
            BattOptiScanFragment.showResult(fragment);
        } else {
            this.upAnimator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
