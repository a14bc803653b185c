/*
 * Works in pairs with DownScanAnimatorListener to loop the scan bars: when the up pass ends, the
 * down pass starts, and the down pass ends by restarting up or showing the result.
 */
package app.cleaner.core.ui.feature.cooler;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import cun.ttn.rplx.uno.sys.cooler.CleanCpuCoolFragment;

/**
 * Up pass of the CPU scan loop: the up bar shows while it runs, then hides, and the down pass
 * starts.
 */
public class UpScanAnimatorListener implements Animator.AnimatorListener {
    public final CleanCpuCoolFragment fragment;
    /**
     * The animator started when this pass ends; DownScanAnimatorListener holds the up animator in
     * turn, and that link between the two is what makes the loop.
     */
    public final ObjectAnimator downAnimator;

    public UpScanAnimatorListener(CleanCpuCoolFragment fragment, ObjectAnimator downAnimator) {
        this.fragment = fragment;
        this.downAnimator = downAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CleanCpuCoolFragment.getUpScanView(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout while it is hidden.
        CleanCpuCoolFragment.getUpScanView(fragment).setVisibility(View.INVISIBLE);
        downAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
