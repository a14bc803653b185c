/*
 * Stand-in for `com.lib.ads.feed.cache.FrameCache`, the per-frame ad cache of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.feed.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last list of ads put for each frame, with the keyword it was loaded for.
 */
public class FrameCache<K, V extends List<?>> {
    public final Map<K, V> lists = new HashMap<>();
    public final Map<K, String> keywords = new HashMap<>();

    /**
     * The first {@code count} ads kept for the frame (all when it holds fewer), or null for none.
     */
    @SuppressWarnings("unchecked")
    public synchronized V get(K frameId, int count) {
        V list = lists.get(frameId);
        if (list == null || list.size() <= count) {
            return list;
        }
        return (V) new ArrayList<>(list.subList(0, count));
    }

    public synchronized void put(K frameId, V list, String keyword) {
        lists.put(frameId, list);
        keywords.put(frameId, keyword);
    }
}
