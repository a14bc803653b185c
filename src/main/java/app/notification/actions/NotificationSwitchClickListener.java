package app.notification.actions;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import app.util.CommonUtils;
import cun.ttn.rplx.uno.sys.notification.BroadcastScanFragment;

public class NotificationSwitchClickListener implements View.OnClickListener {
    public final BroadcastScanFragment fragment;

    public NotificationSwitchClickListener(BroadcastScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If access is already granted, skip settings and report result code 2 at once.
        if (CommonUtils.isNotificationListenerEnabled()) {
            BroadcastScanFragment.fetchResultCallback(this.fragment).onResultReady(null, 2, null);
            return;
        }
        // Both branches open the same listener settings screen. The guide is then posted 500 ms
        // later on the click thread's looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.fragment.startActivity(new Intent(
                    "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } else {
            this.fragment.startActivity(new Intent(
                    "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
        // Show the permission guide over the settings screen shortly after it opens.
        new Handler().postDelayed(new OpenPermSplashTask(this), 500L);
    }
}
