/*
 * Stand-in for `com.lib.ads.feed.request.AdRequest`, the feed ad request of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.feed.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lib.ads.api.AdSettings;
import com.lib.ads.api.CampaignRecord;
import com.lib.ads.base.model.Campaign;
import com.lib.ads.feed.cache.CacheRegistry;
import com.lib.ads.feed.listener.FeedAdListener;
import com.lib.ads.feed.loader.response.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import app.ads.sdk.request.AdReporter;
import app.network.http.AsyncHttpRequest;
import app.network.http.RequestParams;
import lib.ads.sdk.config.UnitConfig;

/**
 * One feed ad request of a frame, as an {@code ad.loader.FeedAdLoader} drives it: {@link #startLoad} asks the
 * frame's ad server ({@code config.getPrimaryHost()}) for ads with the app's parameters, and a
 * {@link LoadCallback} reads the answer. The listener hears the ads shown, or the error, on the main thread;
 * message 1 on {@link #timeoutHandler} ends a load that took too long. A bound view opens its campaign's
 * click link when tapped.
 */
public class AdRequest {
    public static final String TAG = "AdRequest";
    /** When each campaign's download started; cleared at each load. */
    public static final Map<String, Long> downloadTimes = new HashMap<>();
    /** In silent mode campaigns report no shows or clicks. */
    public static boolean silentMode;

    public boolean isFinished;
    public boolean isSuccess;
    public boolean isCacheLoaded;
    public boolean isShown;
    public boolean isLoading;
    public String extraInfo;
    public String frameId;
    public String nativeInfo;
    public FeedAdListener listener;
    public List<CampaignRecord> pendingAds;
    public Map<String, Object> params;
    public final Tracker tracker = new Tracker();
    public Context context;
    public UnitConfig config;
    public int frameAdCount;
    public int defaultAdCount;
    public int adNumOverride;
    public int bannerAdNum;
    public int doubleAdNum;
    public int nativeAdNum;
    public int cacheLevel;
    public List<Integer> sourceList;
    public List<Integer> preloadTimes;
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1 && !isFinished) {
            onLoadFailed("load timeout", 0, null);
        }
        return true;
    });
    public final Queue<Integer> sourceQueue = new LinkedList<>();
    public final List<Long> timeQueue = new ArrayList<>();
    public int frameLimit;
    public int viewType;
    public int loadedCount;
    /** Answers received since the first source was asked. */
    public int responses;
    public List<Campaign> exchangeAds;

    public AdRequest(FeedAdListener listener, AdSettings settings, Map<String, Object> params, Context context) {
        this.listener = listener;
        this.params = params;
        this.context = context;
        frameId = settings.frameId;
        defaultAdCount = settings.adCount;
        frameAdCount = settings.adCount;
    }

    /** The ids the request was made with. */
    public static class Tracker {
        public Context context;
        public String appId;
        public String appKey;
        public String frameId;

        public void init(Context context, String appId, String appKey, String frameId) {
            this.context = context;
            this.appId = appId;
            this.appKey = appKey;
            this.frameId = frameId;
        }
    }

    /**
     * Reads the ad server's answer for its request, and tells the request of a failure.
     */
    public static class LoadCallback extends ResponseHandler {
        public final AdRequest request;
        public Runnable timeoutTask;
        public String frameId;
        public boolean cancelled;

        public LoadCallback(AdRequest request, String frameId) {
            this.request = request;
            this.frameId = frameId;
        }

        @Override
        public void onFailure(int statusCode, String msg) {
            request.onLoadFailed(msg, responseType, requestTag);
        }
    }

    /**
     * Asks the ad server for the ads of the source at {@code index} of {@link #sourceQueue}.
     */
    public void startLoad(int index, String extra) {
        List<Integer> sources = new ArrayList<>(sourceQueue);
        if (index >= sources.size()) {
            return;
        }
        if (index == 0) {
            responses = 0;
        }
        isLoading = true;
        if (listener != null) {
            listener.loading = true;
        }
        RequestParams query = new RequestParams();
        for (String key : new String[] {"app_id", "app_key", "key_word"}) {
            if (params.get(key) != null) {
                query.put(key, String.valueOf(params.get(key)));
            }
        }
        if (nativeInfo != null) {
            query.put("native_info", nativeInfo);
        }
        query.put("frame_id", frameId);
        query.put("ad_num", String.valueOf(frameAdCount));
        query.put("source", String.valueOf(sources.get(index)));
        LoadCallback callback = new LoadCallback(this, frameId);
        callback.setRequestTag(extra);
        new AsyncHttpRequest(context).get(config.getPrimaryHost(), query, callback);
    }

    public void scheduleLoad(long delayMs, int index, boolean retry, String frameId, String extra) {
        timeoutHandler.postDelayed(() -> startLoad(index, extra), delayMs);
    }

    /**
     * The ads kept for the frame under the first source, or null.
     */
    public List<CampaignRecord> getCachedAds(String frameId) {
        if (sourceList == null || sourceList.isEmpty()) {
            return null;
        }
        return filterAds(CacheRegistry.forSource(sourceList.get(0)).get(frameId, frameAdCount));
    }

    public List<CampaignRecord> filterAds(List<? extends CampaignRecord> ads) {
        return ads == null ? new ArrayList<>() : new ArrayList<>(ads);
    }

    public List<CampaignRecord> wrapAds(int source, List<CampaignRecord> ads) {
        return ads;
    }

    /**
     * Ends the load with these ads, unless there are none (then false).
     */
    public boolean showAds(List<CampaignRecord> ads) {
        if (ads == null || ads.isEmpty()) {
            return false;
        }
        isShown = true;
        isSuccess = true;
        finish();
        timeoutHandler.post(() -> {
            if (listener != null) {
                listener.loading = false;
                listener.onAdLoaded(ads);
            }
        });
        return true;
    }

    public void onLoadFailed(String msg, int responseType, String requestTag) {
        finish();
        timeoutHandler.post(() -> {
            if (listener != null) {
                listener.loading = false;
                listener.onError(msg);
            }
        });
    }

    void finish() {
        isFinished = true;
        isLoading = false;
        timeoutHandler.removeMessages(1);
    }

    /**
     * A tap on the view opens the campaign's click link.
     */
    public void bindView(CampaignRecord record, View view) {
        Campaign campaign = (Campaign) record;
        view.setOnClickListener(v -> AdReporter.open(context, campaign, frameId, campaign.clickUrl, true, false));
    }

    public void bindViews(CampaignRecord record, View parent, List<View> views) {
        for (View view : views) {
            bindView(record, view);
        }
    }

    public static void markResponded(AdRequest r) {
        r.responses++;
    }

    public static boolean isFirstLoad(AdRequest r) {
        return r.responses == 1;
    }

    public static void markFailed(AdRequest r) {
        r.isSuccess = false;
        r.finish();
        r.listener.loading = false;
    }

    public static Context getContext(AdRequest r) {
        return r.context;
    }

    public static Handler getHandler(AdRequest r) {
        return r.timeoutHandler;
    }

    public static FeedAdListener getListener(AdRequest r) {
        return r.listener;
    }

    public static void setFrameLimit(AdRequest r, int limit) {
        r.frameLimit = limit;
    }

    public static int getFrameLimit(AdRequest r) {
        return r.frameLimit;
    }

    public static int getAdCount(AdRequest r) {
        return r.frameAdCount;
    }

    public static int getBannerAdNum(AdRequest r) {
        return r.bannerAdNum;
    }

    public static int getDoubleAdNum(AdRequest r) {
        return r.doubleAdNum;
    }

    public static String getKeyword(AdRequest r) {
        return (String) r.params.get("key_word");
    }

    public static boolean isSilentMode() {
        return silentMode;
    }

    public static void setExchangeAds(AdRequest r, List<Campaign> ads) {
        r.exchangeAds = ads;
    }

    public static boolean doShowAds(AdRequest r, List<CampaignRecord> ads) {
        return r.showAds(ads);
    }

    public static List<CampaignRecord> doWrapAds(AdRequest r, int source, List<CampaignRecord> ads) {
        return r.wrapAds(source, ads);
    }

    public static List<CampaignRecord> doFilterAds(AdRequest r, List<Campaign> ads) {
        return r.filterAds(ads);
    }

    public static boolean hasDisplayed(AdRequest r) {
        return r.isShown;
    }

    public static boolean needsDisplay(AdRequest r) {
        return !r.isFinished;
    }

    public static int getViewType(AdRequest r) {
        return r.viewType;
    }

    public static int getLoadedCount(AdRequest r) {
        return r.loadedCount;
    }

    public static void setLoadedCount(AdRequest r, int count) {
        r.loadedCount = count;
    }
}
