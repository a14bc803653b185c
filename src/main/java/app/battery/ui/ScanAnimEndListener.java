package app.battery.ui;

import android.view.animation.Animation;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.battery.BattOptiScanFragment;

public class ScanAnimEndListener implements Animation.AnimationListener {
    public final ScanStartClickListener parent;

    public ScanAnimEndListener(ScanStartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When the list animation ends, the host gets code 2 with no data. The run time is then
        // stored under the same key that BattOptimDoneListener writes.
        BattOptiScanFragment.getListener(parent.fragment).onResultReady(null, 2, null);
        CommonUtils.putLongPref("EXTRA_KEY_LAST_BATTERY_TIME", System.currentTimeMillis());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
