/*
 * Starts PermSplashActivity from the permission activity and passes
 * rubbish_scanning_permission_title as extra_title. The string is resolved here, so the splash
 * receives text rather than a resource id.
 */
package app.mainui.actions;

import android.content.Intent;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.MyPermissionActivity;
import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;

public class PermSplashRunnable implements Runnable {
    @Override
    public void run() {
        Intent splashIntent = new Intent(activity, PermSplashActivity.class);
        splashIntent.putExtra("extra_title", activity.getString(R.string.rubbish_scanning_permission_title));
        activity.startActivity(splashIntent);
    }

    public final MyPermissionActivity activity;

    public PermSplashRunnable(MyPermissionActivity activity) {
        this.activity = activity;
    }
}
