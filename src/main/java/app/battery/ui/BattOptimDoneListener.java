/*
 * Drives the per-item optimize animation. Each time an item animation ends, the fragment's
 * remaining count goes down by one and the next item is shown. After the last item, this builds
 * the done-screen bundle and reports it to the fragment's listener with code 100.
 */
package app.battery.ui;

import android.os.Bundle;
import android.view.animation.Animation;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.battery.BattOptimFragment;

import java.util.Random;

public class BattOptimDoneListener implements Animation.AnimationListener {
    public final BattOptimFragment fragment;

    public BattOptimDoneListener(BattOptimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BattOptimFragment.decrementRemainingCount(fragment);
        if (BattOptimFragment.getRemainingCount(fragment) > 0) {
            BattOptimFragment.showNextItem(fragment);
        } else {
            Bundle result = new Bundle();
            // Random count of 8..14, capped by the cached items; a popup caller may supply the count
            int optimizedItem = new Random().nextInt(7) + 8;
            // For example, 5 cached items and a draw of 11 give 5, while 20 cached items leave the
            // count at 11. With no cached items the count becomes 0.
            if (optimizedItem > fragment.cachedItems.size()) {
                optimizedItem = fragment.cachedItems.size();
            }
            Bundle args = fragment.getArguments();
            // A count supplied by the popup replaces both the random draw and the cap.
            if (args != null && args.getBoolean("battery_optimization_popup_provide")) {
                optimizedItem = args.getInt("battery_optimization_count");
            }
            result.putString("common_done_before_title", String.format(fragment.getString(R.string.battery_optimize_done_done), optimizedItem));
            result.putString("common_done_title", fragment.getString(R.string.battery_optimize_done_title));
            result.putString("common_done_describe", String.format(fragment.getString(R.string.battery_optimize_done_done), optimizedItem));

            // Stores the finish time under the same key that ScanAnimEndListener writes.
            CommonUtils.putLongPref("EXTRA_KEY_LAST_BATTERY_TIME", System.currentTimeMillis());
            BattOptimFragment.getListener(fragment).onResultReady(result, 100, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
