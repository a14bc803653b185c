/*
 * Turns the usage scan result into one selectable group for the scan fragment. Each app becomes an
 * item that is added both to fragment.selectedItems and to resultPairs as a group-to-item link.
 * When the scan returns nothing, the package names from AppInfoUtils are listed instead. Clearing
 * the animating flag at the end lets ScanProgressListener stop the scan loop and show the result.
 */
package app.battery.ui;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.tools.AppInfoUtils;
import app.util.icon.AppIconLoader;

import usage.scan.AppUsageScanner;

import com.android.phone.common.HSAppUsageInfo;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.battery.BattOptiScanFragment;

import java.util.List;

public class BattOptiScanCallback implements AppUsageScanner.Callback {
    public final BattOptiScanFragment fragment;

    public BattOptiScanCallback(BattOptiScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceeded(List<HSAppUsageInfo> apps) {

        // The group keeps fragment.selectedItems itself as its item list, so every item added
        // below also shows up inside the group. It has size 0 and no icon.
        JunkGroup group = new JunkGroup(fragment.selectedItems, fragment.getString(R.string.battery_optimize_result_tv_check), 0, null);
        if(apps != null && apps.size() > 0) {
            for(HSAppUsageInfo app : apps) {
                AppJunkItem item = new AppJunkItem(app.a(), 0, AppIconLoader.INSTANCE.loadIcon(app.b()));
                item.packageName = app.b();
                item.usageInfo = app;
                fragment.selectedItems.add(item);
                fragment.resultPairs.add(new ExpandableAdapter.NodeLink<>(group, item));
            }
        }
        else {
            // Fallback items get a name, an icon and a package but no usageInfo, so code reading
            // usageInfo must allow for it being unset.
            List<String> cacheApps = AppInfoUtils.getPackageNames();
            for (String app : cacheApps) {
                AppJunkItem item = new AppJunkItem(AppInfoUtils.getAppName(app, false), 0, AppIconLoader.INSTANCE.loadIcon(app));
                item.packageName = app;
                fragment.selectedItems.add(item);
                fragment.resultPairs.add(new ExpandableAdapter.NodeLink<>(group, item));
            }
        }
        fragment.appItems.add(group);
        BattOptiScanFragment.setAnimating(fragment, false);
    }

    @Override
    public void onFailed(int code, String error) {
        // A failed scan counts as finding no app: the installed apps are listed, and
        // the flag is cleared so the scan loop can end.
        onSucceeded(null);
    }
}
