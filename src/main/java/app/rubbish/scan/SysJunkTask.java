/*
 * Turns system cache entries into one expandable group whose children are named by a(), sized by
 * c() and keyed by package b(). Entries with a size of zero or less are dropped. Once the shared
 * junkPairs list grows past 30, only caches of 5000 or more are kept.
 */
package app.rubbish.scan;

import com.android.phone.clean.junk.cache.app.sys.HSAppSysCache;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the system cache group (type 1), then sets the sys flag and calls postFinishCheck.
 */
public class SysJunkTask implements Runnable {
    public final MyJunkScanFragment fragment;
    public final long totalSize;
    public final List sysCaches;

    public SysJunkTask(MyJunkScanFragment fragment, long totalSize, List sysCaches) {
        this.fragment = fragment;
        this.totalSize = totalSize;
        this.sysCaches = sysCaches;
    }

    @Override
    public void run() {
        List<AppJunkItem> appJunkItems = new ArrayList<>();
        JunkGroup junkGroup = new JunkGroup(appJunkItems, this.fragment.isAdded() ? this.fragment.getString(R.string.rubbish_scanning_junk_sys) : "System garbage", this.totalSize, null);
        junkGroup.type = 1;
        int count = this.sysCaches != null ? this.sysCaches.size() : 0;
        if (!(this.sysCaches == null || count <= 0)) {
            for (HSAppSysCache sysCache : (List<HSAppSysCache>) this.sysCaches) {
                if (sysCache.c() > 0) {
                    // past 30 listed entries only the larger caches are added
                    if (this.fragment.junkPairs.size() <= 30 || sysCache.c() >= 5000) {
                        AppJunkItem appJunkItem = new AppJunkItem(sysCache.a(), sysCache.c(), null);
                        appJunkItem.packageName = sysCache.b();
                        appJunkItem.sysCache = sysCache;
                        appJunkItems.add(appJunkItem);
                        this.fragment.junkPairs.add(new ExpandableAdapter.NodeLink(junkGroup, appJunkItem));
                    }
                }
            }
            // The group is listed only when the input was non-empty and the totalSize passed in is
            // positive, even if some children were added.
            if (this.totalSize > 0) {
                this.fragment.junkItems.add(junkGroup);
            }
        }
        MyJunkScanFragment.setSysDone(this.fragment, true);
        MyJunkScanFragment.postFinishCheck(this.fragment);
    }
}
