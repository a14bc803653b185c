/*
 * Checks whether the overlay permission is now granted. If it is, the check logs "ok", starts
 * MyMainActivity with draw_over_return_main set to true, and finishes the prompt activity. If it
 * is not, and the main activity is not in the foreground, it calls runScheduledCheck on the prompt
 * activity.
 */
package app.mainui.actions;

import android.content.Intent;
import android.provider.Settings;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;
import cun.ttn.rplx.uno.sys.mainui.MyPermission0PromptActivity;

public class OverlayCheckRunnable implements Runnable {
    public final MyPermission0PromptActivity activity;

    @Override
    public void run() {
        if (Settings.canDrawOverlays(activity.getApplicationContext())) {
            CommonUtils.logFlurryEvent("FLOAT VIEW >>", "ok");
            Intent mainIntent = new Intent(activity.getApplicationContext(), MyMainActivity.class);
            mainIntent.putExtra("draw_over_return_main", true);
            // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the application
            // context, which is not an activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplicationContext().startActivity(mainIntent);
            activity.finish();
            return;
        }
        if (!MyMainActivity.isForeground) {
            MyPermission0PromptActivity.runScheduledCheck(activity);
        }
    }

    public OverlayCheckRunnable(MyPermission0PromptActivity activity) {
        this.activity = activity;
    }
}
