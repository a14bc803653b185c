/*
 * Links two stages of the scan animation. While this animator runs, the fragment's upper scan view
 * is visible; when it ends, the view is hidden and the downward animator given at construction
 * starts.
 */
package app.battery.ui;

import android.animation.Animator;
import android.view.View;

import cun.ttn.rplx.uno.sys.battery.BattOptiScanFragment;

public class ScanFadeListener implements Animator.AnimatorListener {
    public final BattOptiScanFragment fragment;
    /**
     * Started from onAnimationEnd, so it follows this animator each time.
     */
    public final Animator downShowUp;

    public ScanFadeListener(BattOptiScanFragment fragment, Animator downShowUp) {
        this.fragment = fragment;
        this.downShowUp = downShowUp;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.upScanView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.upScanView.setVisibility(View.INVISIBLE);
        this.downShowUp.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
