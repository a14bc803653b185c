package app.cleaner.core.ui.feature.cooler;

import com.android.phone.clean.memory.HSAppMemory;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.util.icon.AppIconLoader;

import common.boost.memory.clean.manager.MemoryManager;

import cun.ttn.rplx.uno.sys.cooler.CleanCpuCoolFragment;

import java.util.List;
import java.util.Random;

/**
 * Fills the cooler's one group with the running apps, about two thirds of them preselected, and
 * lets the scan loop end. A failed scan still adds the group, empty, since the result screen opens
 * the first group.
 */
public class CpuScanListener implements MemoryManager.ScanListener {
    public final CleanCpuCoolFragment fragment;
    public final JunkGroup group;

    public CpuScanListener(CleanCpuCoolFragment fragment, JunkGroup group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void onScanFinished(List<HSAppMemory> apps, long totalSize) {
        CleanCpuCoolFragment.setRandom(fragment, new Random());
        for (HSAppMemory app : apps) {
            AppJunkItem item = new AppJunkItem(app.a(), app.c(), AppIconLoader.loadIcon(app.b()));
            item.packageName = app.b();
            item.memory = app;
            CleanCpuCoolFragment.getChildItems(fragment).add(item);
            if (CleanCpuCoolFragment.shouldSelectRandomly(fragment)) {
                fragment.selectedItems.add(new ExpandableAdapter.NodeLink<>(group, item));
            }
        }
        group.size = totalSize;
        finish();
    }

    @Override
    public void onScanFailed(int errorCode, String errorMsg) {
        finish();
    }

    /** Adds the group and clears scanning, which DownScanAnimatorListener waits on. */
    public void finish() {
        CleanCpuCoolFragment.getItems(fragment).add(group);
        CleanCpuCoolFragment.setScanning(fragment, false);
    }
}
