/*
 * Runnable that tells the settings fragment's adapter its data has changed; AppListLoader posts it
 * once the app list has been refreshed and sorted.
 */
package app.clean.listener;

import cun.ttn.rplx.uno.sys.notification.ui.MessCleanSettingFragment;

public class AdapterRefreshRunnable implements Runnable {
    public final AppListLoader loader;

    public AdapterRefreshRunnable(AppListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // 更新数据
        MessCleanSettingFragment.getAdapter(loader.settingFragment).notifyDataSetChanged();
    }
}
