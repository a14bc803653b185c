package app.cleaner.core.ui.feature.cooler;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import cun.ttn.rplx.uno.sys.cooler.CleanCpuCoolFragment;

/**
 * Down pass of the CPU scan loop. Each start counts a pass; at its end the result shows once two
 * passes have run and the scan has answered, else the up pass runs again.
 */
public class DownScanAnimatorListener implements Animator.AnimatorListener {
    public final CleanCpuCoolFragment fragment;
    public final ObjectAnimator upAnimator;

    public DownScanAnimatorListener(CleanCpuCoolFragment fragment, ObjectAnimator upAnimator) {
        this.fragment = fragment;
        this.upAnimator = upAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CleanCpuCoolFragment.getDownScanView(fragment).setVisibility(View.VISIBLE);
        CleanCpuCoolFragment.incrementScanCount(fragment);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CleanCpuCoolFragment.getDownScanView(fragment).setVisibility(View.INVISIBLE);
        // scanning is set when the scan starts and cleared by CpuScanListener when it answers.
        if (CleanCpuCoolFragment.getScanCount(fragment) >= 2 && !CleanCpuCoolFragment.isScanning(fragment)) {
            CleanCpuCoolFragment.showScanResult(fragment);
        } else {
            upAnimator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
