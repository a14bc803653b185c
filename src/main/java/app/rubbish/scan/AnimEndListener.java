package app.rubbish.scan;

import android.view.View;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class AnimEndListener implements Animation.AnimationListener {
    public final MyJunkScanFragment fragment;

    public AnimEndListener(MyJunkScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When junk was found, the scan view is removed and the results are
        // shown. A zero total goes straight to the done screen.
        if (MyJunkScanFragment.getTotalSize(this.fragment) > 0) {
            MyJunkScanFragment.getScanView(this.fragment).setVisibility(View.GONE);
            MyJunkScanFragment.showResultView(this.fragment);
            return;
        }
        MyJunkScanFragment.showCleanDoneFor(this.fragment);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
