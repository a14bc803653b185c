package app.rubbish.scan;

import android.text.TextUtils;

import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the ad group (type 4). Every item gets the default ad icon, which the adapter shows as
 * is.
 */
public class AdJunkTask implements Runnable {
    public final MyJunkScanFragment fragment;
    public final long totalSize;
    public final List pathCaches;

    public AdJunkTask(MyJunkScanFragment fragment, long totalSize, List pathCaches) {
        this.fragment = fragment;
        this.totalSize = totalSize;
        this.pathCaches = pathCaches;
    }

    @Override
    public void run() {
        List<AppJunkItem> appJunkItems = new ArrayList<>();
        JunkGroup junkGroup = new JunkGroup(appJunkItems, this.fragment.isAdded() ? this.fragment.getString(R.string.rubbish_scanning_junk_ad) : "Advertising trash", this.totalSize, null);
        junkGroup.type = 4;
        // The size comes from totalSize and is not summed here. The group is published only when
        // the list is non-empty.
        if (this.pathCaches != null && this.pathCaches.size() > 0) {
            for (HSPathFileCache cache : (List<HSPathFileCache>) this.pathCaches) {
                String packageName = cache.c;
                // A null or empty cache.c is shown as the unknown-ad label. A detached fragment
                // has no resources, so the label falls back and the icon stays null.
                if (TextUtils.isEmpty(packageName)) {
                    packageName = this.fragment.isAdded() ? this.fragment.getString(R.string.rubbish_scanning_junk_un_know_ad) : "Unknown ad";
                }
                AppJunkItem appJunkItem = new AppJunkItem(packageName, cache.a, this.fragment.isAdded() ? this.fragment.getResources().getDrawable(R.drawable.ic_defult_ad) : null);
                appJunkItem.pathCache = cache;
                appJunkItems.add(appJunkItem);
                this.fragment.junkPairs.add(new ExpandableAdapter.NodeLink(junkGroup, appJunkItem));
            }
            this.fragment.junkItems.add(junkGroup);
        }
        MyJunkScanFragment.setPathDone(this.fragment, true);
        MyJunkScanFragment.postFinishCheck(this.fragment);
    }
}
