/*
 * Holds loaded native ad objects for the whole process in a map keyed by network and placement id,
 * each stamped with the time it was stored. Presenters put an entry after a successful network
 * load. AdContainer asks which of its sources has a fresh entry, and presenters take entries out
 * with remove. Writes and removals lock the map, and freshness checks also delete entries that
 * have aged out.
 */
package ads.display;

import app.ads2.RemoteConfig;
import app.system.BuildFlags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCache {

    public Map<String, CacheEntry> entries;

    /**
     * Shared by every container and presenter in the process, and created once in the static
     * initializer below.
     */
    public static AdCache instance;

    static {
        instance = new AdCache();
    }

    public AdCache() {
        this.entries = new HashMap<String, CacheEntry>();
    }

    /**
     * Scans in list order and stops at the first fresh unit. Because isFresh deletes expired
     * entries, this call also prunes any stale ones it passes.
     */
    public boolean hasCachedSource(List<AdUnit> adUnits) {
        if (adUnits == null || adUnits.isEmpty()) return false;
        for (AdUnit adUnit : adUnits) {
            if (isFresh(adUnit.network, adUnit.asString())) {
                return true;
            }
        }
        return false;
    }

    public AdUnit findCachedSource(List<AdUnit> adUnits) {
        if (adUnits == null || adUnits.isEmpty()) return null;
        for (AdUnit adUnit : adUnits) {
            if (isFresh(adUnit.network, adUnit.asString())) {
                return adUnit;
            }
        }
        return null;
    }

    /**
     * Plain concatenation with nothing between the parts: network "admob" and id "123" give
     * "admob123".
     */
    public final String cacheKey(String network, String id) {
        return network + "" + id;
    }

    public void put(CacheEntry entry) {
        // The freshness window starts here, and a second put under the same key replaces the
        // earlier entry with a new timestamp.
        entry.timestamp = System.currentTimeMillis();
        synchronized (entries) {
            this.entries.put(cacheKey(entry.network, entry.placementId), entry);
        }
    }

    /**
     * For facebook and admob, the id is resolved through RemoteConfig, with configKey and adId as
     * arguments. Other networks use adId as given.
     */
    public boolean isCachedFor(String network, String configKey, String adId) {
        if ("facebook".equals(network)) {
            adId = RemoteConfig.getText(configKey, adId);
        } else if ("admob".equals(network)) {
            adId = RemoteConfig.getString(configKey, adId);
        }
        return isFresh(network, adId);
    }

    /**
     * Unlike evict, this hands back what it removed, or null when nothing was stored under the
     * key. Presenters use it to take a cached ad out, so later lookups no longer find it.
     */
    public CacheEntry remove(String network, String id) {
        synchronized (entries) {
            return this.entries.remove(cacheKey(network, id));
        }
    }

    /**
     * Example: an entry stored 59 minutes ago is 3,540,000 ms old and counts as fresh. At 61
     * minutes it is deleted and false is returned. Math.abs also keeps entries stamped later than
     * now inside the window.
     */
    public boolean isFresh(String network, String id) {
        CacheEntry entry = this.entries.get(cacheKey(network, id));
        // Cached ads are only served for one hour; older entries are dropped.
        if (entry != null && Math.abs(System.currentTimeMillis() - entry.timestamp) < 3600000L)
            return true;
        if (entry != null) {
            if (BuildFlags.isDebug) {
                String message = "[AD]::cached timeout->" + network;
            }
            synchronized (entries) {
                entries.remove(cacheKey(network, id));
            }

        }
        return false;
    }

    public void evict(String networkName, String id) {
        synchronized (entries) {
            this.entries.remove(cacheKey(networkName, id));
        }
    }
}
