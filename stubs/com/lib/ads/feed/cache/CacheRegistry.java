/*
 * Stand-in for `com.lib.ads.feed.cache.CacheRegistry`, the ad caches of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.feed.cache;

import com.lib.ads.api.CampaignRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One frame cache for each ad source.
 */
public class CacheRegistry {
    public static final Map<Integer, FrameCache<String, List<CampaignRecord>>> caches = new HashMap<>();

    public static synchronized FrameCache<String, List<CampaignRecord>> forSource(int source) {
        FrameCache<String, List<CampaignRecord>> cache = caches.get(source);
        if (cache == null) {
            cache = new FrameCache<>();
            caches.put(source, cache);
        }
        return cache;
    }
}
