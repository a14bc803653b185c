/*
 * Settings screen where the user picks which installed packages have their notifications
 * intercepted and turns interception on or off. onCreateView adds one AppEntry for each name from
 * AppInfoUtils.getPackageNames and shows the entries through SettingAdapter. It sets the switch
 * from the notify_clean_enabled preference, which MessageCleanService checks before it handles
 * each posted notification. An AppListLoader then runs on TaskScheduler with this fragment, and
 * static accessors give it and the click listeners access to the list, the adapter and the cover
 * view. updateBlockState stores or removes one package's choice.
 */
package cun.ttn.rplx.uno.sys.notification.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import app.util.CommonUtils;

import app.clean.listener.AppCheckClickListener;
import app.clean.listener.AppListLoader;
import app.clean.listener.CleanEnabledCheckListener;
import app.clean.listener.SettingClickListener;

import app.util.icon.AppIconLoader;
import app.tools.AppInfoUtils;

import app.tasks.TaskScheduler;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;
import cun.ttn.rplx.uno.sys.notification.data.GreenDaoUtils;
import cun.ttn.rplx.uno.sys.notification.data.MessJunkApp;

import java.util.ArrayList;
import java.util.List;

public class MessCleanSettingFragment extends AbsBaseFragment {

    public ListView listView;
    /**
     * One entry per package; blocked and suggested start as false for each new entry.
     */
    public List<AppEntry> appList = new ArrayList<AppEntry>();
    public View hideView;
    public SettingAdapter adapter;
    public View rootView;

    public MessCleanSettingFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_nclean_setting, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview_apps);
        List<String> packages = AppInfoUtils.getPackageNames();

        for (String packageName : packages) {
            AppEntry entry = new AppEntry();
            entry.packageName = packageName;
            appList.add(entry);
        }

        adapter = new SettingAdapter();
        listView.setAdapter(adapter);

        Switch registSwitch = (Switch) rootView.findViewById(R.id.switch_nclean_status);
        hideView = rootView.findViewById(R.id.broadcast_hide_v);
        hideView.setOnClickListener(new SettingClickListener(this));
        // Defaults to enabled when the preference has never been stored, which is the same default
        // MessageCleanService uses.
        boolean registable = CommonUtils.getBoolPref("notify_clean_enabled", true);
        registSwitch.setChecked(registable);
        // The cover view is hidden only while interception is enabled; when the switch is off, the
        // view stays as the layout defines it.
        if(registSwitch.isChecked()) {
            hideView.setVisibility(View.GONE);
        }
        // The listener is set after setChecked, so restoring the saved state does not fire it.
        registSwitch.setOnCheckedChangeListener(new CleanEnabledCheckListener(this));

        // Started once the list, the adapter and the cover view exist, because the static
        // accessors hand out all three.
        AppListLoader appLoader = new AppListLoader(this);
        TaskScheduler.execute(appLoader);
        return rootView;
    }

    public static View getHideView(MessCleanSettingFragment fragment) {
        return fragment.hideView;
    }

    public static List<AppEntry> getAppList(MessCleanSettingFragment fragment) {
        return fragment.appList;
    }

    public static SettingAdapter getAdapter(MessCleanSettingFragment fragment) {
        return fragment.adapter;
    }

    /**
     * A group title appears on the first row and on each row whose suggested flag differs from the
     * row above; the last row never shows one. Example: flags true, true, false, false give titles
     * at rows 0 and 2. Flags true, false give a title only at row 0, because row 1 is the last
     * row.
     */
    public boolean shouldShowHeader(int position) {
        AppEntry entry = appList.get(position);
        if (position == 0) {
            return true;
        } else if (position == appList.size() - 1) {
            return false;
        }
        return appList.get(position - 1).suggested != entry.suggested;
    }

    public class SettingAdapter extends BaseAdapter {
        /**
         * Outer fragment reference kept for the listeners that receive this adapter.
         */
        public final MessCleanSettingFragment fragment = MessCleanSettingFragment.this;

        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public AppEntry getItem(int position) {
            return appList.get(position);
        }

        /**
         * Inflates a row only when none is recycled, then rebinds it. The icon and app name come
         * from the package, the group title and split line show when shouldShowHeader says so, and
         * the switch state comes from blocked.
         */
        @Override
        public View getView( int position, View convertView,
                ViewGroup parent) {
            if (null == convertView) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.layout_notification_clean_setting_item, null);
            }
            // The switch takes no clicks itself; taps go to the listener on layout_item.
            convertView.findViewById(R.id.iv_checked_status).setClickable(false);
            convertView.findViewById(R.id.layout_item).setOnClickListener(new AppCheckClickListener(this));
            Drawable drawable = AppIconLoader.INSTANCE.loadIcon(appList.get(position).packageName);
            ImageView ivAppIcon = (ImageView) CommonUtils.findViewCached(convertView, R.id.iv_app_icon);
            ivAppIcon.setImageDrawable(drawable);

            ((TextView)CommonUtils.findViewCached(convertView, R.id.tv_app_name)).setText(AppInfoUtils.getAppName(appList.get(position).packageName, true));
            if (shouldShowHeader(position)) {
                ((TextView)CommonUtils.findViewCached(convertView, R.id.tv_title)).setVisibility(View.VISIBLE);
                int stringId;
                // Suggested rows are titled with broadcast_result_suggest, all others with
                // broadcast_result_allow.
                if (appList.get(position).suggested) {
                    stringId = R.string.broadcast_result_suggest;
                } else {
                    stringId = R.string.broadcast_result_allow;
                }
                ((LinearLayout)CommonUtils.findViewCached(convertView, R.id.layout_split_line)).setVisibility(View.VISIBLE);
                ((TextView)CommonUtils.findViewCached(convertView, R.id.tv_title)).setText(stringId);
            } else {
                ((TextView)CommonUtils.findViewCached(convertView, R.id.tv_title)).setVisibility(View.GONE);
                ((LinearLayout)CommonUtils.findViewCached(convertView, R.id.layout_split_line)).setVisibility(View.GONE);
            }

            ((Switch)CommonUtils.findViewCached(convertView, R.id.iv_checked_status)).setChecked(appList.get(position).blocked);
            // The position is tagged on the row, the switch and layout_item, so a handler can map
            // any of them back to its AppEntry.
            convertView.setTag(Integer.valueOf(position));
            ((Switch)CommonUtils.findViewCached(convertView, R.id.iv_checked_status)).setTag(Integer.valueOf(position));
            ((LinearLayout)CommonUtils.findViewCached(convertView, R.id.layout_item)).setTag(Integer.valueOf(position));
            return convertView;
        }
    }

    public class AppEntry {
        public String packageName;
        public boolean blocked;
        public boolean suggested;
    }

    /**
     * Writes the entry's current blocked flag to storage. True inserts a MessJunkApp carrying its
     * package name, and false deletes one built the same way. MessageBlockJob sees the change only
     * after its getCheckedList loads the stored list again.
     */
    public static void updateBlockState(MessCleanSettingFragment fragment, int position) {
        AppEntry entry = fragment.appList.get(position);
        if (entry.blocked) {
            MessJunkApp app = new MessJunkApp();
            app.packageName = entry.packageName;
            GreenDaoUtils.insertApp(app);
        } else {
            MessJunkApp app = new MessJunkApp();
            app.packageName = entry.packageName;
            GreenDaoUtils.delete(app);
        }
    }

    /**
     * Left empty, so no window background is applied here.
     */
    @Override
    public void applyWindowBackground() {}
}
