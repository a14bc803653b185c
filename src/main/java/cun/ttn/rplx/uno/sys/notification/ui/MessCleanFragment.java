/*
 * Screen listing the intercepted notifications kept by MessageBlockJob, with an empty view shown
 * when there are none. It registers with EventBus in onCreate and unregisters in onDestroy. Each
 * NCleanListUpdated event makes refreshList read the shared list again on the main thread. The
 * notifications field is the same list object that MessageBlockJob holds, so after
 * notifyDataSetChanged CleanAdapter draws the current entries. Static accessors expose the
 * fragment's state to the listener classes wired to the clean button, the row clicks and the count
 * animation.
 */
package cun.ttn.rplx.uno.sys.notification.ui;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.CommonUtils;

import app.clean.listener.CleanAnimatorUpdateListener;
import app.clean.listener.CleanDoneAnimatorListener;
import app.clean.listener.MessCleanClickListener;
import app.clean.listener.NewNotificationRunnable;
import app.clean.listener.NotificationContentClickListener;
import app.clean.listener.NCleanListUpdated;

import app.util.icon.AppIconLoader;
import app.clean.notice.util.TimeFormatUtils;

import app.mainui.actions.ResultCallback;

import app.tasks.TaskScheduler;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;
import cun.ttn.rplx.uno.sys.notification.data.MessageBlockJob;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessCleanFragment  extends AbsBaseFragment {

    /**
     * Start and end values of the count animation's integer range.
     */
    private static final int BADGE_COUNT_ANIMATION_START = 0;
    private static final int BADGE_COUNT_ANIMATION_END = 5;
    public View emptyView, contentView;
    public ListView listView;
    public CleanAdapter adapter;
    public List<StatusBarNotification> notifications = new ArrayList<>();
    /**
     * Notification count captured when the count animation starts.
     */
    public int savedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_nclean, container, false);
        emptyView = contentView.findViewById(R.id.layout_no_nclean);
        this.contentView = contentView.findViewById(R.id.layout_nclean);
        listView = (ListView) contentView.findViewById(R.id.listview_nclean);
        adapter = new CleanAdapter();
        listView.setAdapter(adapter);

        View cleanNow = contentView.findViewById(R.id.layout_clean_now);
        cleanNow.setOnClickListener(new MessCleanClickListener(this));

        // Runs NewNotificationRunnable with this fragment after a 3000 ms delay through
        // TaskScheduler.
        TaskScheduler.executeDelayed(3000, new NewNotificationRunnable(this));

        // Needs emptyView, contentView and adapter, which are set above, so it runs last before
        // returning.
        refreshList();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NCleanListUpdated event) {
        refreshList();
    }

    /**
     * Switches the visible panel depending on whether the shared list is empty, then redraws the
     * rows. An empty list hides the content panel and shows the empty view.
     */
    public final void refreshList() {
        notifications = MessageBlockJob.getController().getNCleanList();
        if (notifications.isEmpty()) {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the current size in savedCount, then animates an int from 0 to 5 over 500 ms and
     * passes the fragment to both the update listener and the end listener.
     */
    public static void startCountAnimation(MessCleanFragment fragment) {
        fragment.savedCount = fragment.notifications.size();
        ValueAnimator animator = ValueAnimator.ofInt(BADGE_COUNT_ANIMATION_START,
                BADGE_COUNT_ANIMATION_END);
        animator.setDuration(500);
        animator.addUpdateListener(new CleanAnimatorUpdateListener(fragment));
        animator.addListener(new CleanDoneAnimatorListener(fragment));
        animator.start();
    }

    public static int getSavedCount(MessCleanFragment fragment) {
        return fragment.savedCount;
    }

    public static List getNotifications(MessCleanFragment fragment) {
        return fragment.notifications;
    }

    public static void refresh(MessCleanFragment fragment) {
        fragment.refreshList();
    }

    /**
     * Returns the listener field inherited from AbsBaseFragment.
     */
    public static ResultCallback getCallback(MessCleanFragment fragment) {
        return fragment.listener;
    }

    /**
     * Rows come straight from the notifications field, so the count and the items follow the list
     * last read by refreshList.
     */
    public class CleanAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return notifications.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public StatusBarNotification getItem( int position) {
            return notifications.get(position);
        }

        /**
         * Inflates a row only when none is recycled, then rebinds everything for this position.
         * The icon comes from the posting package, the title and text from the notification's
         * EXTRA_TITLE and EXTRA_TEXT extras, and the time from the post time formatted by
         * TimeFormatUtils.
         */
        @Override
        public View getView( int position, View convertView,
                ViewGroup parent) {
            if (null == convertView) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.layout_notification_clean_item, null);
            }
            // A new click listener is attached on each bind, because a recycled row may now show a
            // different position.
            convertView.findViewById(R.id.layout_item).setOnClickListener(new NotificationContentClickListener(this));
            StatusBarNotification notification = notifications.get(position);

            Drawable drawable = AppIconLoader.INSTANCE.loadIcon(notifications.get(position).getPackageName());
            ImageView ivAppIcon = (ImageView) convertView.findViewById(R.id.iv_app_icon);
            ivAppIcon.setImageDrawable(drawable);
            Bundle extras = notification.getNotification().extras;
            String time = TimeFormatUtils.formatTime(notification.getPostTime());
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence content = extras.getCharSequence(Notification.EXTRA_TEXT);

            ((TextView)CommonUtils.findViewCached(convertView, R.id.tv_app_name)).setText(title);
            ((TextView)CommonUtils.findViewCached(convertView, R.id.tv_content)).setText(content);
            ((TextView)CommonUtils.findViewCached(convertView, R.id.tv_time)).setText(time);

            // The position is stored as a tag on the row and on layout_item, so a click handler
            // can find the notification the row belongs to.
            convertView.setTag(position);
            ((LinearLayout)CommonUtils.findViewCached(convertView, R.id.layout_item)).setTag(Integer.valueOf(position));
            return convertView;
        }
    }

    /**
     * Left empty, so this screen applies no window background of its own.
     */
    @Override
    public void applyWindowBackground() {}
}
