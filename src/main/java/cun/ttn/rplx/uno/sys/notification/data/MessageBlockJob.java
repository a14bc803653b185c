/*
 * Holds the app-wide list of intercepted notifications and the package names whose notifications
 * are to be intercepted, and mirrors the list's size in one summary notification.
 * MessageCleanService asks canBlock about each candidate and passes held ones in through
 * initStatusBarNotifications or onNotificationPosted. The latter posts NCleanListUpdated so that
 * MessCleanFragment re-reads getNCleanList. The blocked package names are loaded once in the
 * constructor from GreenDaoUtils.queryAll and change only when getCheckedList runs again. All
 * callers share the single instance and its lists.
 */
package cun.ttn.rplx.uno.sys.notification.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import app.util.CommonUtils;

import app.clean.listener.NCleanListUpdated;

import app.util.icon.AppIconLoader;

import cun.ttn.rplx.uno.sys.PowerfulApplication;
import cun.ttn.rplx.uno.sys.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageBlockJob {

    /**
     * Fixed id of the summary, so each update replaces the same notification and cancel removes
     * it.
     */
    public static final int NOTIFY_ID = 1998;

    public static final String CHANNEL_ID = "notify_nclean";

    /**
     * Held notifications in arrival order; getNCleanList hands out this very object, so callers
     * see later additions.
     */
    public List<StatusBarNotification> mStatusBarNotification = new ArrayList<StatusBarNotification>();
    public List<String> blockedPackages = new ArrayList<String>();

    /**
     * Created when the class loads; getController returns it and creates a new one only if the
     * field has been set to null.
     */
    public static MessageBlockJob sMessageJunkWorker = new MessageBlockJob();

    public static MessageBlockJob getController() {
        if (sMessageJunkWorker == null) {
            sMessageJunkWorker = new MessageBlockJob();
        }
        return sMessageJunkWorker;
    }

    public MessageBlockJob() {
        getCheckedList();
    }

    /**
     * Matches only the posting package name against the last loaded snapshot; a package stored
     * after that snapshot is not matched until getCheckedList is called.
     */
    public boolean canBlock(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        if (blockedPackages.contains(pkg)) {
            return true;
        }
        return false;
    }

    /**
     * Replaces blockedPackages with a new list holding each stored entry's packageName, in the
     * order queryAll returns them; duplicates are kept.
     */
    public List<String> getCheckedList() {
        List<MessJunkApp> allmodel = GreenDaoUtils.queryAll();
        List<String> clist = new ArrayList<String>();
        for (MessJunkApp messJunkApp : allmodel) {
            clist.add(messJunkApp.packageName);
        }
        blockedPackages = clist;
        return clist;
    }

    public List<StatusBarNotification> getNCleanList() {
        return mStatusBarNotification;
    }
	
    /**
     * Appends without checking for duplicates; a null list is ignored.
     */
    public void initStatusBarNotifications(List<StatusBarNotification> statusBars){
        if(null != statusBars) {
            mStatusBarNotification.addAll(statusBars);
        }
    }
	
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The notification is stored before the event is posted. MessCleanFragment handles
        // NCleanListUpdated by calling refreshList, which should already see the new entry.
        mStatusBarNotification.add(sbn);
        EventBus.getDefault().post(new NCleanListUpdated()); //通知 列表更新
        // The summary is rebuilt on every addition, so its count follows the list size.
        updateNotification();
    }

    /**
     * A size of zero cancels the summary and returns. Otherwise the count is formatted into the
     * title string, and the first entries, up to five, fill the five icon slots in order. Example:
     * seven held notifications give a count of 7, and the icons of entries 0 to 4 go into slots 1
     * to 5. Slots beyond the size are left as the layout defines them.
     */
    public void updateNotification() {
        Context mContext = PowerfulApplication.getApplicationInstance();
        NotificationManager notifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        int size = mStatusBarNotification.size();
        if (size == 0) {
            notifyManager.cancel(NOTIFY_ID);
            return;
        }

        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;

        RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notify_nclean);

        String notifyTitle = CommonUtils.getStringRes(R.string.string_intercepted_notice);
        String content = String.format(notifyTitle, size); // 拦截后提示拦截条数
        contentView.setTextViewText(R.id.tv_notify_nclean, content);

        if (size > 0) {
            Bitmap bitmap0 = AppIconLoader.getAppIconBitmap(mStatusBarNotification.get(0).getPackageName());
            contentView.setImageViewBitmap(R.id.notify_block_app_1, bitmap0);
        }

        if (size > 1) {
            Bitmap bitmap1 = AppIconLoader.getAppIconBitmap(mStatusBarNotification.get(1).getPackageName());
            contentView.setImageViewBitmap(R.id.notify_block_app_2, bitmap1);
        }
        if (size > 2) {
            Bitmap bitmap2 = AppIconLoader.getAppIconBitmap(mStatusBarNotification.get(2).getPackageName());
            contentView.setImageViewBitmap(R.id.notify_block_app_3, bitmap2);
        }
        if (size > 3) {
            Bitmap bitmap3 = AppIconLoader.getAppIconBitmap(mStatusBarNotification.get(3).getPackageName());
            contentView.setImageViewBitmap(R.id.notify_block_app_4, bitmap3);
        }
        if (size > 4) {
            Bitmap bitmap4 = AppIconLoader.getAppIconBitmap(mStatusBarNotification.get(4).getPackageName());
            contentView.setImageViewBitmap(R.id.notify_block_app_5, bitmap4);
        }
        notification.icon = R.drawable.notify_nclean_small;
        notification.contentView = contentView;
        notifyManager.notify(NOTIFY_ID, withChannel(mContext, notifyManager, notification));
    }

    /**
     * From Android 8 a notification shows only on a channel: creates the summary's channel and moves the
     * notification onto it. Earlier versions get the notification as it is.
     */
    public static Notification withChannel(Context context, NotificationManager notifyManager, Notification notification) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return notification;
        }
        // IMPORTANCE_LOW lets the summary appear without sound.
        notifyManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.main_broadcast), NotificationManager.IMPORTANCE_LOW));
        // The notification built without a channel is rebuilt through a builder that carries
        // CHANNEL_ID.
        return Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).build();
    }
}
