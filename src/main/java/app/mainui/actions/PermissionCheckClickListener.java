/*
 * On click, checks each permission in MyPermissionActivity.permissions against the application
 * context and asks the activity to request storage once any of them is missing. Before Android 6.0
 * it does nothing, because permissions there are granted at install.
 */
package app.mainui.actions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cun.ttn.rplx.uno.sys.PowerfulApplication;
import cun.ttn.rplx.uno.sys.mainui.MyPermissionActivity;

public class PermissionCheckClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        boolean allGranted = true;
        String[] permissions = MyPermissionActivity.permissions;
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(PowerfulApplication.getApplicationInstance(), perm) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // One denied permission is enough to trigger the request, so the loop stops early.
                break;
            }
        }
        // With an empty permissions array the flag stays true, so nothing is requested.
        if (!allGranted) {
            MyPermissionActivity.requestStorageFromListener(activity);
        }
    }

    public final MyPermissionActivity activity;

    public PermissionCheckClickListener(MyPermissionActivity activity) {
        this.activity = activity;
    }
}
