/*
 * Drives one feed ad request. initRequest builds an AdRequest from the listener, settings,
 * parameter map and context. load() then resets that request, resolves its config, source list and
 * ad counts, and either shows cached ads or starts timed loading across sources. load() does
 * nothing until initRequest has run, and while the listener reports loading it only reports that
 * error, on the main thread, through markLoading. bindAdView and bindAdViews pass view binding to
 * the same request, and the request, listener and settings are public fields that other classes
 * read.
 */
package ad.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.lib.ads.api.AdSettings;
import com.lib.ads.api.CampaignRecord;
import com.lib.ads.base.util.AdUtils;
import lib.ads.sdk.base.utils.DebugFlags;
import app.config.AdConfig;
import com.lib.ads.config.AdConfigStore;
import com.lib.ads.feed.cache.CacheRegistry;
import com.lib.ads.feed.cache.FrameCache;
import com.lib.ads.feed.listener.FeedAdListener;
import com.lib.ads.feed.log.ErrorLogger;
import com.lib.ads.feed.request.AdRequest;
import com.lib.ads.feed.request.FrameCounters;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdLoader {
    /**
     * Bound to the main looper so that, when load() runs on a background thread, the busy report
     * is posted through LoadTask and the listener is called on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdRequest request;
    public FeedAdListener listener;
    public AdSettings settings;

    public FeedAdLoader(FeedAdListener adListener, AdSettings settings) {
        this.listener = adListener;
        this.settings = settings;
    }

    /**
     * Each call replaces the request, so anything kept across loads, such as the parsed
     * native_info string, starts over with the new AdRequest.
     */
    public final void initRequest(Context context, Map<String, Object> map) {
        this.request = new AdRequest(listener, settings, map, context);
    }

    /**
     * Does nothing before initRequest; otherwise either starts a fresh load or, while the listener
     * is loading, only reports that state.
     */
    public final void load() {
        if (request == null) {
            return;
        }

        // A fresh load runs when there is no listener or its loading flag is false; with a loading
        // listener the else branch at the end reports the busy state instead.
        if (listener == null || (listener != null && listener.loading == false)) {
            if (listener != null) {
                listener.reset();
            }
            // 重置本次请求的状态
            request.isFinished = false;
            request.isSuccess = false;
            request.isCacheLoaded = false;
            request.isShown = false;
            request.extraInfo = "";

            if (!TextUtils.isEmpty("")) {
                request.listener.setExtraEnabled(true);
            } else {
                request.listener.setExtraEnabled(false);
            }

            request.pendingAds = null;

            /**
             * 清空广告下载统计缓存
             */
            if (AdRequest.downloadTimes != null && AdRequest.downloadTimes.size() > 0) {
                AdRequest.downloadTimes.clear();
            }

            String appId = null;
            String appKey = null;
            // 读取frame状态
            if (FrameCounters.frameStatus != null && FrameCounters.frameStatus.containsKey(request.frameId)) {
                boolean frameStatus = FrameCounters.frameStatus.get(request.frameId);
            }

            /**
             * 拿到appId及appKey
             */
            if (request.params.containsKey("app_id") && request.params.containsKey("app_key") && request.params.containsKey("key_word")) {
                appId = (String) request.params.get("app_id");
                appKey = (String) request.params.get("app_key");
            }

            request.tracker.init(request.context, appId, appKey, request.frameId);

            AdConfigStore.init();
            // Looks up the config by appId and frameId, and falls back to the config cached for
            // this frameId when none is found.
            request.config = AdConfigStore.getConfig(appId, request.frameId);
            if (request.config == null) {
                request.config = AdConfig.loadCached(request.frameId);

            } else {
                if (!TextUtils.isEmpty(request.config.getPrimaryHost())) {
                    request.config.getPrimaryHost();
                }
                if (!TextUtils.isEmpty(request.config.getBackupHost())) {
                    request.config.getBackupHost();
                }
                if (!TextUtils.isEmpty(request.config.getStatHost())) {
                    request.config.getStatHost();
                }
            }

            // Uses frameAdCount before it is overwritten below. Example: loadMultiple 2,
            // frameAdCount 3 gives minAdCounts[frameId] = 6, the threshold at which
            // ResponseHandler resets its accumulated counts.
            int totalLoad = request.config.getLoadMultiple() * request.frameAdCount;
            FrameCounters.minAdCounts.put(request.frameId, totalLoad);

            request.sourceList = request.config.getSourceList();
            request.preloadTimes = request.config.preloadTimes;
            request.adNumOverride = request.config.adNumOverride;
            request.cacheLevel = request.config.cacheLevel;
            // frameAdCount is restored to defaultAdCount only after minAdCounts is computed, so
            // that product uses the count left by the previous load.
            request.frameAdCount = request.defaultAdCount;

            // With no sources nothing is scheduled; with a null listener the method returns
            // quietly and isFinished stays false.
            if (request.sourceList == null || request.sourceList.size() == 0) {
                if (request.listener != null) {
                    request.isFinished = true;
                    request.listener.onError("don't have sorceList");
                }

            } else {
                /**
                 * 设置共享native info
                 */
                if (request.params.containsKey("native_info") && request.nativeInfo == null) {
                    request.nativeInfo = (String) request.params.get("native_info");
                    //解析app自定义的 banner或者double请求的数量
                    try {
                        if (request.nativeInfo != null) {
                            JSONArray jsonArray = new JSONArray(request.nativeInfo);
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                                    int id = jsonObject.optInt("id", 0);
                                    // Example: entries {id 2, ad_num 2} and {id 3, ad_num 4} give
                                    // bannerAdNum 2, doubleAdNum 4, nativeAdNum 4; with
                                    // adNumOverride 5 both entries are rewritten to ad_num 5, but
                                    // the two counts keep 2 and 4 because they are read before the
                                    // override.
                                    if (2 == id) {
                                        request.bannerAdNum = jsonObject.optInt("ad_num");
                                        if (request.adNumOverride > 0) {
                                            jsonObject.remove("ad_num");
                                            jsonObject.put("ad_num", request.adNumOverride);
                                        }
                                    } else if (3 == id) {
                                        request.doubleAdNum = jsonObject.optInt("ad_num");
                                        if (request.adNumOverride > 0) {
                                            jsonObject.remove("ad_num");
                                            jsonObject.put("ad_num", request.adNumOverride);
                                        }
                                    }
                                }
                            }
                            // A tie picks doubleAdNum, which is the same value.
                            if (request.bannerAdNum > request.doubleAdNum) {
                                request.nativeAdNum = request.bannerAdNum;
                            } else {
                                request.nativeAdNum = request.doubleAdNum;
                            }
                            // Reserialized so that any overridden ad_num values are what
                            // nativeInfo carries from here on.
                            request.nativeInfo = jsonArray.toString();
                        }

                    } catch (JSONException e) {
                        // On malformed JSON, nativeInfo keeps the raw string read above and the
                        // counts keep whatever was parsed before the failure.
                        String tag = AdRequest.TAG;
                        ErrorLogger.log(e);
                        boolean debug = DebugFlags.debug;
                    }
                }

                // When no other source is ahead of source 1 (for example [1,2] or [2]), cached ads
                // for the frame are offered first and the load stops if showAds accepts them; with
                // [2,1] this step is skipped.
                if (!(request.sourceList.contains(1) && request.sourceList.get(0) != 1) && request.showAds(request.getCachedAds(request.frameId))) {
                    return;
                }
                request.isLoading = true;
                if (request.sourceList.contains(1) && request.sourceList.get(0) != 1) {
                    // When another source comes before source 1, that first source's cache is
                    // tried before anything is scheduled.
                    int source = request.sourceList.get(0);
                    FrameCache<String, List<CampaignRecord>> frameCache = CacheRegistry.forSource(source);
                    //如果是banner
                    if (source == 2 && request.params.containsKey("native_info")) {
                        // For banner source 2 with native_info, the larger of the banner and
                        // double counts parsed above decides how many cached ads to take.
                        request.frameAdCount = request.nativeAdNum;
                    } else {
                        request.frameAdCount = request.defaultAdCount;
                    }
                    if (frameCache != null) {
                        // Cached ads are filtered, wrapped and shown; if shown, the method returns
                        // before the timeout is set and the queues are rebuilt.
                        if (request.showAds(request.wrapAds(source, request.filterAds(frameCache.get(request.frameId, request.frameAdCount)))))
                            return;
                    }
                    // Reached only when the cache was missing or not shown, so the flags are
                    // cleared before the delayed load is scheduled.
                    request.isShown = false;
                    request.isLoading = false;

                    try {
                        // The delay is the preload time at the position of source 1, in
                        // milliseconds: sourceList [2,1] with preloadTimes [0,3] gives 3000 ms. A
                        // missing entry or list throws, and the exception is swallowed.
                        request.scheduleLoad(request.preloadTimes.get(request.sourceList.indexOf(1)) * 1000, 0, false, request.frameId, request.extraInfo);

                    } catch (Exception e) {
                        // 没有对应的预加载时间时忽略
                    }
                }

                /**
                 * 最终超时的延迟消息
                 */
                request.timeoutHandler.sendEmptyMessageDelayed(1, request.config.timeoutSeconds * 1000);

                //初始化请求源和预加载时间队列
                if (request.sourceList != null && request.sourceList.size() > 0) {
                    if (request.sourceQueue != null && request.sourceQueue.size() > 0) {
                        String tag = AdRequest.TAG;
                        boolean verbose = DebugFlags.verbose;
                        request.sourceQueue.clear();
                    }
                    // sourceQueue is rebuilt in sourceList order; if the queue itself is null
                    // nothing is added.
                    for (Integer sourInt : request.sourceList) {
                        if (request.sourceQueue != null) {
                            request.sourceQueue.add(sourInt);
                        }
                    }
                }
                if (request.preloadTimes != null && request.preloadTimes.size() > 0) {
                    if (request.timeQueue != null && request.timeQueue.size() > 0) {
                        request.timeQueue.clear();
                    }

                    // Seconds become milliseconds in the same order: preloadTimes [0,3] fills
                    // timeQueue with 0 and 3000.
                    for (int time : request.preloadTimes) {
                        if (request.timeQueue != null) {
                            request.timeQueue.add((long) (time * 1000));
                        }
                    }
                }


                // Loading starts only after both queues have been rebuilt and the timeout has been
                // sent.
                request.startLoad(0, request.extraInfo);
            }
        } else {
            // Here the listener is non-null and loading, so markLoading runs directly on the main
            // thread or is posted there.
            if (AdUtils.isMainThread()) {
                markLoading();
            } else {
                mainHandler.post(new LoadTask(this));
            }
        }
    }



    /**
     * Only reached when the listener is non-null; it reports the busy state and keeps the loading
     * flag set.
     */
    public final void markLoading() {
        listener.onError("current request is loading");
        listener.loading = true;
    }

    /**
     * A no-op until initRequest has created the request.
     */
    public final void bindAdView(View parentView, CampaignRecord campaignRecord) {
        boolean verbose = DebugFlags.verbose;
        if (request == null) {
            return;
        }
        request.bindView(campaignRecord, parentView);
    }

    /**
     * Same as bindAdView, but also passes the list of views to bind.
     */
    public final void bindAdViews(View parentView, List<View> viewList, CampaignRecord campaignRecord) {
        boolean verbose = DebugFlags.verbose;
        if (request == null) {
            return;
        }
        request.bindViews(campaignRecord, parentView, viewList);
    }
}
