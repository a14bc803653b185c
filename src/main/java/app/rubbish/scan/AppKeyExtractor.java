/*
 * Supplies groupItems with each app junk cache's b() value as its grouping key. AppJunkTask later
 * stores that key as the item's packageName.
 */
package app.rubbish.scan;

import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class AppKeyExtractor implements MyJunkScanFragment.KeySelector<String, HSAppJunkCache> {

    public AppKeyExtractor(AppJunkTask task) {
    }

    public String getKey(HSAppJunkCache cache) {
        return cache.b();
    }
}
