package cun.ttn.rplx.uno.sys.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import app.tasks.TaskScheduler;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.notification.data.GreenDaoManager;
import cun.ttn.rplx.uno.sys.notification.data.GreenDaoUtils;
import cun.ttn.rplx.uno.sys.notification.data.MessJunkApp;
import cun.ttn.rplx.uno.sys.notification.data.MessageBlockJob;
import cun.ttn.rplx.uno.sys.notification.data.MessageCleanService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    MessageCleanService service;
    ShadowNotificationListenerService shadow;

    /** A fresh store and held list for this test's app (both are kept in statics), with com.ads.game blocked. */
    @Before
    public void setUp() {
        GreenDaoManager.sDaoMaster = null;
        GreenDaoManager.sDaoSession = null;
        MessageBlockJob.sMessageJunkWorker = null;
        GreenDaoUtils.insertApp(new MessJunkApp("com.ads.game"));
        MessageBlockJob.getController();
        service = Robolectric.buildService(MessageCleanService.class).create().get();
        shadow = Shadow.extract(service);
    }

    StatusBarNotification post(String pkg, int id) {
        return post(pkg, id, new Notification());
    }

    StatusBarNotification post(String pkg, int id, Notification notification) {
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


    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void grantAccess() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + MessageCleanService.class.getName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAccessTheIntroOpensTheSettingsWithTheGuideAndAccessOnReturnShowsTheTabs() {
        ActivityController<MyBroadcastCleanerActivity> controller = Robolectric.buildActivity(MyBroadcastCleanerActivity.class).setup();
        MyBroadcastCleanerActivity activity = controller.get();
        assertEquals(1, activity.currentFragmentId);
        activity.findViewById(R.id.broadcast_scan_button).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        idle(500);
        assertEquals(PermSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        grantAccess();
        controller.pause().resume();
        idle(0);
        assertEquals(2, activity.currentFragmentId);

        // Turning the screen builds the tabs again, and both show their pages.
        controller.recreate();
        idle(0);
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.viewpager)).getChildCount());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_no_nclean).getVisibility());
    }

    @Test
    public void heldRowArrivesThroughTheBusOpensItsIntentAndCleanNowReachesSuccessWithTheCount() {
        grantAccess();
        MyBroadcastCleanerActivity activity = Robolectric.buildActivity(MyBroadcastCleanerActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_nclean).getVisibility());

        Context context = RuntimeEnvironment.getApplication();
        Intent open = new Intent("com.ads.game.OPEN");
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, "Sale");
        notification.extras.putString(Notification.EXTRA_TEXT, "50% off");
        notification.contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        post("com.ads.game", 1, notification);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_nclean).getVisibility());
        ListView list = activity.findViewById(R.id.listview_nclean);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Sale", text(row, R.id.tv_app_name));
        assertEquals("50% off", text(row, R.id.tv_content));
        row.findViewById(R.id.layout_item).performClick();
        assertEquals(open.getAction(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        activity.findViewById(R.id.layout_clean_now).performClick();
        idle(600);
        assertEquals(100, activity.currentFragmentId);
        assertEquals("1 notifications", text(activity.getWindow().getDecorView(), R.id.common_done_before_tv));
        assertEquals(0, MessageBlockJob.getController().getNCleanList().size());
        assertNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(MessageBlockJob.NOTIFY_ID));
        idle(3000);
        assertEquals(101, activity.currentFragmentId);
    }

    @Test
    public void settingsBlockEveryAppOutsideTheShortcutsFirstStoreAFlippedRowAndTheSwitchTurnsTheCleanerOff() throws Exception {
        for (String pkg : new String[]{"com.ads.news", "com.whatsapp"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        grantAccess();
        MyBroadcastCleanerActivity activity = Robolectric.buildActivity(MyBroadcastCleanerActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        TaskScheduler.executor.submit(() -> { }).get();
        idle(0);
        assertEquals(List.of("com.ads.game", "com.ads.news"), stored());

        ListView apps = activity.findViewById(R.id.listview_apps);
        View whatsapp = apps.getAdapter().getView(1, null, apps);
        assertEquals("com.whatsapp", text(whatsapp, R.id.tv_app_name));
        whatsapp.findViewById(R.id.layout_item).performClick();
        assertEquals(List.of("com.ads.game", "com.ads.news", "com.whatsapp"), stored());
        post("com.whatsapp", 3);
        assertEquals(List.of(), activePackages());

        ((Switch) activity.findViewById(R.id.switch_nclean_status)).setChecked(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.broadcast_hide_v).getVisibility());
        post("com.whatsapp", 4);
        assertEquals(List.of("com.whatsapp"), activePackages());
    }

    static List<String> stored() {
        List<String> packages = new ArrayList<>();
        for (MessJunkApp app : GreenDaoUtils.queryAll()) packages.add(app.packageName);
        Collections.sort(packages);
        return packages;
    }
}
