/*
 * Stand-in for `com.lib.ads.feed.listener.FeedAdListener`, the feed loader's listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.feed.listener;

import com.lib.ads.api.CampaignRecord;

import java.util.List;

import lib.ads.sdk.offer.AdLoadListener;

/**
 * Hears a feed load on the main thread: the ads it got, or its error. {@link #loading} is set while a
 * load is under way; offers go to {@link #loadListener}.
 */
public class FeedAdListener {
    public boolean loading;
    public boolean extraEnabled;
    public AdLoadListener loadListener;

    /**
     * Clears the state of the last load before a new one.
     */
    public void reset() {
        loading = false;
    }

    public void setExtraEnabled(boolean enabled) {
        extraEnabled = enabled;
    }

    public void onAdLoaded(List<CampaignRecord> ads) {
    }

    public void onError(String message) {
    }
}
