package cun.ttn.rplx.uno.sys.notification.data;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Notification listener that holds back clearable notifications from blocked packages.
 */
@SuppressLint("OverrideAbstract")
public class MessageCleanService extends NotificationListenerService {

    public static final String NEW_NOTIFICATION = "new_notification";

    public StatusBarNotification statusBarNotification;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus eventBus = EventBus.getDefault();
        // Paired with the unregister call in onDestroy.
        eventBus.register(this);
    }

    /**
     * Runs when the listener connects. It collects already showing clearable notifications from
     * blocked packages that the shared list does not hold yet into it, without cancelling them.
     */
    private void initNotifyClean() {
        StatusBarNotification[] notifications;
        try {
            notifications = getActiveNotifications();
        } catch (Throwable t) {
            t.printStackTrace();
            notifications = new StatusBarNotification[0];
        }

        List<StatusBarNotification> archivedList = new ArrayList<StatusBarNotification>();
        MessageBlockJob messageBlockJob = MessageBlockJob.getController();

        for (StatusBarNotification sbn : notifications) {
            // Non-clearable notifications are never held back.
            if (sbn.isClearable()) {
                // A reconnect finds the ones held at an earlier connect again; they stay held once.
                boolean held = false;
                for (StatusBarNotification heldSbn : messageBlockJob.getNCleanList()) {
                    held |= heldSbn.getKey().equals(sbn.getKey());
                }
                if (messageBlockJob.canBlock(sbn) && !held) {
                    archivedList.add(sbn);
                }
            }
        }
        MessageBlockJob.getController().initStatusBarNotifications(archivedList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Event callback; nothing to handle here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {}

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        initNotifyClean();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap ranking) {
        super.onNotificationPosted(sbn, ranking);
        // The preference defaults to true, so blocking is on until the user turns it off. The
        // settings switch reads the same key.
        boolean registable = CommonUtils.getBoolPref("notify_clean_enabled", true);
        if(registable == false) {
            return;
        }
        this.statusBarNotification = sbn;
        updateCurrentNotifications();
    }

    /**
     * Finds the newly posted notification among the active ones. If it is clearable and from a
     * blocked package, it is added to the shared list once and cancelled by its key.
     */
    public void updateCurrentNotifications() {
        StatusBarNotification[] notifications;
        try {
            notifications = getActiveNotifications();
        } catch (Throwable t) {
            t.printStackTrace();
            notifications = new StatusBarNotification[0];
        }
        MessageBlockJob messageBlockJob = MessageBlockJob.getController();

        for (StatusBarNotification sbn : notifications) {
            if (sbn.isClearable() && sbn.getKey().equals(this.statusBarNotification.getKey())) {
                if (messageBlockJob.canBlock(sbn)) {
                    MessageBlockJob.getController().onNotificationPosted(sbn);
                    if(null != this.statusBarNotification) {
                        this.cancelNotification(this.statusBarNotification.getKey());
                    }
                }
            }
        }
    }
}
