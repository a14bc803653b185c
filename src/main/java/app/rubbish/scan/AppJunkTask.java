/*
 * Turns app junk caches into one expandable result group. The fragment's groupItems, with an
 * AppKeyExtractor, first buckets the caches, and each bucket is then folded into a single child.
 * Children go both into the group and, as group-child links, into the fragment's shared junkPairs.
 * The done flag and the finish check always run, even when there is no input.
 */
package app.rubbish.scan;

import android.text.TextUtils;

import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.rubbish.scan.item.AppCacheItem;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the app junk group (type 3), with one AppCacheItem per grouping key.
 */
public class AppJunkTask implements Runnable {
    public final MyJunkScanFragment fragment;
    public final List appCaches;
    public final long totalSize;

    public AppJunkTask(MyJunkScanFragment fragment, List appCaches, long totalSize) {
        this.fragment = fragment;
        this.appCaches = appCaches;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        if (this.appCaches != null && this.appCaches.size() > 0) {
            Map groups = MyJunkScanFragment.groupItems(this.fragment, this.appCaches, new AppKeyExtractor(this));
            List<AppJunkItem> appJunkItems = new ArrayList();
            // The group size is the totalSize handed in, not the sum of the child sizes worked out
            // below.
            JunkGroup junkGroup = new JunkGroup(appJunkItems, this.fragment.isAdded() ? this.fragment.getString(R.string.rubbish_scanning_junk_app) : "Application garbage", this.totalSize, null);
            junkGroup.type = 3;
            for (String key : (Set<String>) groups.keySet()) {
                List junks = (List) groups.get(key);
                if (junks != null) {
                    long size = 0;
                    String appName = null;
                    // A name that differs from b() wins, and the last such name is kept; b() only
                    // fills an empty name. For caches ("Foo", "com.foo") then ("com.foo",
                    // "com.foo"), the name stays "Foo".
                    for (HSAppJunkCache cache : (List<HSAppJunkCache>) junks) {
                        if (!cache.a().equals(cache.b())) {
                            appName = cache.a();
                        } else if (TextUtils.isEmpty(appName)) {
                            appName = cache.b();
                        }
                        size += cache.c();
                    }
                    // The icon is null here; for type 3 the adapter looks icons up by package,
                    // which is why the key is stored as packageName.
                    AppCacheItem appItem = new AppCacheItem(appName, size, null);
                    appItem.packageName = key;
                    appItem.junkCaches = junks;
                    appJunkItems.add(appItem);
                    this.fragment.junkPairs.add(new ExpandableAdapter.NodeLink(junkGroup, appItem));
                }
            }
            this.fragment.junkItems.add(junkGroup);
        }
        MyJunkScanFragment.setAppJunkDone(this.fragment, true);
        MyJunkScanFragment.postFinishCheck(this.fragment);
    }
}
