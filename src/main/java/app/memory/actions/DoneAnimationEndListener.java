/*
 * Ends the memory cleaning flow once the done animation finishes. It stores the finish time in
 * preferences, builds a bundle holding the done titles, hands that bundle to the scan fragment's
 * result callback with code 100, and then lets back presses through again.
 */
package app.memory.actions;

import android.os.Bundle;
import android.view.animation.Animation;

import app.util.CommonUtils;
import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.momery.Memory0FasterScanFragment;

public class DoneAnimationEndListener implements Animation.AnimationListener {
    public final Memory0FasterScanFragment fragment;

    public DoneAnimationEndListener(Memory0FasterScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The time is stored in epoch milliseconds under EXTRA_KEY_LAST_MEMORY_TIME, so later
        // reads can compare it with System.currentTimeMillis().
        CommonUtils.putLongPref("EXTRA_KEY_LAST_MEMORY_TIME", System.currentTimeMillis());
        Bundle bundle = new Bundle();
        // Both titles use the same memory_faster_done string, so the headings shown before and
        // after the done step match.
        bundle.putString("common_done_before_title",
                fragment.getString(R.string.memory_faster_done));
        bundle.putString("common_done_title",
                fragment.getString(R.string.memory_faster_done));
        Memory0FasterScanFragment.fetchCallback(fragment).onResultReady(bundle, 100, null);
        // backBlocked is cleared only after the result bundle has been handed over.
        fragment.backBlocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
