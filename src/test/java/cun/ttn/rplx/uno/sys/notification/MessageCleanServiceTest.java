package cun.ttn.rplx.uno.sys.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.notification.data.GreenDaoManager;
import cun.ttn.rplx.uno.sys.notification.data.GreenDaoUtils;
import cun.ttn.rplx.uno.sys.notification.data.MessJunkApp;
import cun.ttn.rplx.uno.sys.notification.data.MessageBlockJob;
import cun.ttn.rplx.uno.sys.notification.data.MessageCleanService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class MessageCleanServiceTest {
    MessageCleanService service;
    ShadowNotificationListenerService shadow;

    /** A fresh store and held list for this test's app (both are kept in statics), with com.ads.game blocked. */
    @Before
    public void setUp() {
        GreenDaoManager.sDaoMaster = null;
        GreenDaoManager.sDaoSession = null;
        MessageBlockJob.sMessageJunkWorker = null;
        GreenDaoUtils.insetApp(new MessJunkApp("com.ads.game"));
        MessageBlockJob.getController();
        service = Robolectric.buildService(MessageCleanService.class).create().get();
        shadow = Shadow.extract(service);
    }

    StatusBarNotification post(String pkg, int id) {
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, pkg);
        String key = shadow.addActiveNotification(pkg, id, notification);
        StatusBarNotification sbn = find(key);
        service.onNotificationPosted(sbn, null);
        return sbn;
    }

    StatusBarNotification find(String key) {
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) return sbn;
        }
        return null;
    }

    List<String> activePackages() {
        List<String> packages = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) packages.add(sbn.getPackageName());
        return packages;
    }

    @Test
    public void blockedAppsNotificationIsCancelledAndHeldOnceOthersStay() {
        Notification earlier = new Notification();
        shadow.addActiveNotification("com.ads.game", 7, earlier);
        service.onListenerConnected(); // held, still showing
        StatusBarNotification blocked = post("com.ads.game", 8);
        post("com.friend.chat", 9);

        assertEquals(List.of("com.ads.game", "com.friend.chat"), activePackages());
        List<StatusBarNotification> held = MessageBlockJob.getController().getNCleanList();
        assertEquals(2, held.size());
        assertEquals(blocked.getKey(), held.get(1).getKey());

        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification summary = shadowOf(manager).getNotification(MessageBlockJob.NOTIFY_ID);
        TextView text = summary.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.tv_notify_nclean);
        assertEquals("2 notifications intercepted", text.getText().toString());
        assertEquals(MessageBlockJob.CHANNEL_ID, summary.getChannelId());

        held.clear();
        MessageBlockJob.getController().updateNotification();
        assertNull(shadowOf(manager).getNotification(MessageBlockJob.NOTIFY_ID));
    }

    @Test
    public void cleanerOffLetsBlockedAppsNotificationStay() {
        CommonUtils.putBoolPref("notify_clean_enabled", false);
        post("com.ads.game", 1);
        assertEquals(List.of("com.ads.game"), activePackages());
        assertEquals(0, MessageBlockJob.getController().getNCleanList().size());
    }
}
