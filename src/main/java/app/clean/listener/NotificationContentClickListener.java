/*
 * Opens the app behind a listed notification by firing its content intent when a row is clicked.
 */
package app.clean.listener;

import android.app.Notification;
import android.app.PendingIntent;
import android.view.View;

import cun.ttn.rplx.uno.sys.notification.ui.MessCleanFragment;

public class NotificationContentClickListener implements View.OnClickListener {

    public final MessCleanFragment.CleanAdapter adapter;

    public NotificationContentClickListener(MessCleanFragment.CleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view tag must hold the adapter position as an Integer. A notification without a
        // content intent is ignored, and a cancelled intent is only logged.
        int position = (int) v.getTag();
        Notification mClearNotification = adapter.getItem(position).getNotification();
        PendingIntent pi = mClearNotification.contentIntent;
        if (pi != null) {
            try {
                pi.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }
}
