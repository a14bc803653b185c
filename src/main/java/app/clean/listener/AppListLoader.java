/*
 * Builds the blocked and suggested flags for the setting fragment's app list, then sorts the list
 * and posts an adapter refresh through TaskScheduler. On the first run only, each app whose
 * package is outside ShortcutPackages.packages is saved as a MessJunkApp through GreenDaoUtils.
 * Every run then resets both flags for each entry from current state and sorts with
 * AppItemComparator.
 */
package app.clean.listener;

import cun.ttn.rplx.uno.sys.notification.data.GreenDaoUtils;
import cun.ttn.rplx.uno.sys.notification.data.MessJunkApp;
import cun.ttn.rplx.uno.sys.notification.data.MessageBlockJob;
import cun.ttn.rplx.uno.sys.notification.ui.MessCleanSettingFragment;

import java.util.Collections;
import java.util.List;

import app.tasks.TaskScheduler;
import app.ads.shortcut.ShortcutPackages;
import app.util.CommonUtils;

public class AppListLoader implements Runnable {

    public final MessCleanSettingFragment settingFragment;

    public AppListLoader(MessCleanSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void run() {
        // 仅初始化一次
        if (!CommonUtils.getBoolPref("nclean_list_initd", false)) {
            // The flag is saved before the loop, so the seeding below happens once even if this
            // runnable runs again.
            CommonUtils.putBoolPref("nclean_list_initd", true);

            for (MessCleanSettingFragment.AppEntry appEntry : MessCleanSettingFragment.getAppList(settingFragment)) {
                if (ShortcutPackages.packages.contains(appEntry.packageName)) {
                    appEntry.suggested = false;
                } else {
                    // 设置屏蔽并建议
                    appEntry.suggested = true;
                    MessJunkApp junkApp = new MessJunkApp();
                    junkApp.packageName = appEntry.packageName;
                    GreenDaoUtils.insertApp(junkApp);
                    appEntry.blocked = true;
                }
            }
        }

        // The blocked flag comes only from the controller's checked list, so it replaces the value
        // set at first-run seeding. For example, a package inserted above stays blocked only if
        // checkedList contains it.
        List<String> checkedList = MessageBlockJob.getController().getCheckedList();
        for (MessCleanSettingFragment.AppEntry appEntry : MessCleanSettingFragment.getAppList(settingFragment)) {
            if (checkedList.contains(appEntry.packageName)) {
                appEntry.blocked = true;
            } else {
                appEntry.blocked = false;
            }
            if (ShortcutPackages.packages.contains(appEntry.packageName)) {
                appEntry.suggested = false;
            } else {
                appEntry.suggested = true;
            }
        }

        // The list is sorted in place before the refresh is posted, so the adapter sees the new
        // order.
        Collections.sort(MessCleanSettingFragment.getAppList(settingFragment), new AppItemComparator(this));
        TaskScheduler.post(new AdapterRefreshRunnable(this));
    }


}
