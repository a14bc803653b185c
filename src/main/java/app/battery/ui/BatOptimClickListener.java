/*
 * Click handler that opens the popup with the stored app count, but only once the optimize button
 * is visible and the activity's finished flag is set; any earlier click is ignored.
 */
package app.battery.ui;

import android.view.View;

import cun.ttn.rplx.uno.sys.battery.BatOptimActivity;

public class BatOptimClickListener implements View.OnClickListener{
    public final BatOptimActivity activity;

    public BatOptimClickListener(BatOptimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BatOptimActivity.getOptimizeButton(activity).getVisibility() != View.VISIBLE) return;
        if (!BatOptimActivity.isFinished(activity)) return;
        BatOptimActivity.showPopup(activity, BatOptimActivity.getAppCount(activity));
    }
}
