/*
 * Asks for storage write permission and reports the outcome through setResult: 201 when granted,
 * 202 when still denied after the settings screen, and 301 whenever the launch extra origin is
 * 301. A denial with no rationale to show opens the app details settings (request 102), and the
 * permission is checked again on return. A receiver registered in onCreate and removed in
 * onDestroy logs home key presses, and logResult sends every outcome as an event whose id depends
 * on origin.
 */
package cun.ttn.rplx.uno.sys.mainui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;

import app.mainui.actions.PermSplashRunnable;
import app.mainui.actions.PermissionCheckClickListener;

public class MyPermissionActivity
                        extends AppCompatActivity
{
    /**
     * Used both for the runtime request and for the re-check after the settings screen.
     */
    public static String[] permissions =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Defaults to 0; 301 changes the result code, turns off back, and selects a different event
     * id.
     */
    public int origin;

    public MyPermissionActivity.HomeWatcherReceiver homeWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btn_request).setOnClickListener(new PermissionCheckClickListener(this));

        origin = getIntent().getIntExtra("origin", 0);
        homeWatcher = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        // Paired with unregisterReceiver in onDestroy; removing either one breaks the pairing.
        registerReceiver(homeWatcher, homeFilter);

        overridePendingTransition(0,0);
    }

    public final void requestStoragePermission() {
        // Request code 101 is the only one onRequestPermissionsResult acts on.
        ActivityCompat.requestPermissions(this, permissions, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 101) {
            return;
        }

        // Below API 23 this callback sets no result and does not finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An empty array (an interrupted request) means not granted.
            boolean result = grantResults.length > 0;

            // Any non-zero entry means denied, since zero is PERMISSION_GRANTED.
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }

            logResult(result ? "allow" : "deny");
            // With origin 301 the result is always 301, whether or not permission was granted.
            if (this.origin == 301) {
                this.setResult(301);
                this.finish();
            } else {
                if (result) {
                    this.setResult(201);
                    this.finish();
                } else {
                    // No rationale after a denial means the system will not show the dialog again,
                    // so the user is sent to the app details screen; otherwise the screen stays
                    // open for another tap.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 102);

                        Handler handler = new Handler();
                        // PermSplashRunnable runs 500 ms after the settings screen is launched.
                        handler.postDelayed(new PermSplashRunnable(this), 500);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks every permission in the array; a single denied one gives 202.
        if (requestCode == 102) {
            boolean result = true;

            for (String permission : permissions) {
                int permissionStatus = ContextCompat.checkSelfPermission(this, permission);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }

            int intResult;
            if (result) {
                intResult = 201;
            } else {
                intResult = 202;
            }

            logResult(result ? "allow" : "deny");
            this.setResult(intResult);
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(homeWatcher);
    }

    public class HomeWatcherReceiver
            extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // The system sets reason to homekey when the home button closes system dialogs;
                // nothing is logged once the activity is finishing.
                final String reason = intent.getStringExtra("reason");
                if (TextUtils.equals("homekey", reason)) {
                    if (!MyPermissionActivity.this.isFinishing()) {
                        logResult("homekey");
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With origin 301 back is ignored, so the screen can only close through a permission
        // result.
        if (origin != 301) {
            super.onBackPressed();
            logResult("backkey");
        }
    }

    public void logResult(String result) {
        // origin 301 sends events under a separate id so its results are counted apart from the
        // plain flow.
        String eventId = this.origin == 301? "GRANT 1 >>>": "GRANT >>>";

        // Event description, currently unused
        new StringBuilder("sendEvent: ").append(origin)
                .append(" >>>").append(result).toString();

        CommonUtils.logFlurryEvent(eventId, result);
    }

    /**
     * Calls the request method for a given instance from outside the class.
     */
    public static void requestStorageFromListener(MyPermissionActivity activity) {
        activity.requestStoragePermission();
    }
}
