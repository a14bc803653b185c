/*
 * Stand-in for `com.lib.ads.feed.request.FrameCounters`, the per-frame counters of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.feed.request;

import com.lib.ads.base.model.ViewTypeCount;

import java.util.HashMap;
import java.util.Map;

/**
 * For each frame: whether it counts its ads per view type, the count past which its counts start again,
 * the count of its last load and its counts per view type.
 */
public class FrameCounters {
    public static final Map<String, Boolean> frameStatus = new HashMap<>();
    public static final Map<String, Integer> minAdCounts = new HashMap<>();
    public static final Map<String, Integer> tempCounts = new HashMap<>();
    public static final Map<String, ViewTypeCount> viewTypeCounts = new HashMap<>();

    /**
     * Starts the frame's count for the view type (1 horizontal, 2 vertical) again at 0.
     */
    public static void reset(int viewType, String frameId) {
        ViewTypeCount counts = viewTypeCounts.get(frameId);
        if (counts == null) {
            return;
        }
        if (viewType == 1) {
            counts.setHorizontal(0);
        } else if (viewType == 2) {
            counts.setVertical(0);
        }
    }
}
