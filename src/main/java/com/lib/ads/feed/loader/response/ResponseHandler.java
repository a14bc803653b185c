/*
 * Parses a JSON server response for a feed ad request and hands the results back to the owning
 * AdRequest. responseType picks the path. With 0, campaigns are sorted into those to show, those
 * to cache for the frame and those with exchange URLs, creatives are stored and per-frame counters
 * updated. With 1, offers are checked and passed to the listener's load listener. A status other
 * than 1 or an empty result goes to the abstract onFailure, and so does onError, with status 0.
 * Both paths cast this to AdRequest.LoadCallback to reach the request, frame id and timeout task,
 * so the handler must be one.
 */
package com.lib.ads.feed.loader.response;

import android.text.TextUtils;

import lib.ads.sdk.offer.AdLoadListener;
import com.lib.ads.api.CampaignRecord;
import com.lib.ads.api.OfferItem;
import app.sdk.controller.AdManager;
import lib.ads.sdk.base.data.ActivityHolder;
import com.lib.ads.base.db.CreativeDao;
import com.lib.ads.core.model.AdRecord;
import com.lib.ads.base.model.Campaign;
import com.lib.ads.base.model.CampaignSet;
import com.lib.ads.base.model.CreativeRecord;
import com.lib.ads.base.model.ViewTypeCount;
import com.lib.ads.base.net.http.callback.RequestCallback;
import com.lib.ads.base.util.AdUtils;
import lib.ads.sdk.base.utils.DebugFlags;
import com.lib.ads.feed.cache.CacheRegistry;
import com.lib.ads.feed.cache.FrameCache;
import com.lib.ads.feed.request.AdRequest;
import com.lib.ads.feed.request.FrameCounters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class ResponseHandler extends RequestCallback {

    /**
     * 0 selects the campaign path and 1 the offer path; it defaults to 0, and any other value
     * makes onResponse ignore the response.
     */
    public int responseType;
    /**
     * Passed along to onLoadFailed when no campaign is eligible to show.
     */
    public String requestTag;
    public abstract void onFailure(int statusCode, String msg);

    @Override
    public final void onError(String msg) {
        // Transport errors carry no server status, so 0 is passed as the status code.
        onFailure(0, msg);
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject data = (JSONObject)response;
        if (responseType == 0) {
            int status = data.optInt("status");
            if (1 == status) {
                // The response time is recorded only for status 1, before the payload is checked
                // for campaigns.
                setResponseTime(System.currentTimeMillis());
                CampaignSet result = CampaignSet.parse(data.optJSONObject("data"));
                if (result != null && result.campaigns != null && result.campaigns.size() > 0) {
                    AdRequest.LoadCallback callback = (AdRequest.LoadCallback) this;
                    // The request is marked as responded before any campaign is processed.
                    AdRequest.markResponded(callback.request);
                    CreativeDao appDB = CreativeDao.getInstance(ActivityHolder.getInstance(AdRequest.getContext(callback.request)));
                    // Old creative rows are cleaned up before this response's creatives are
                    // inserted in the loop below.
                    appDB.cleanUp();

                    if (callback.timeoutTask != null) {
                        String tag = AdRequest.TAG;
                        boolean verbose = DebugFlags.verbose;
                        // Cancels the pending timeout so it cannot fire after this response has
                        // been handled.
                        AdRequest.getHandler(callback.request).removeCallbacks(callback.timeoutTask);
                    }
                    String tag = AdRequest.TAG;
                    boolean debug = DebugFlags.debug;
                    AdUtils.printCampaigns(result.campaigns);
                    if (result.campaigns != null && result.campaigns.size() > 0) {
                        AdRequest.setFrameLimit(callback.request, result.frameLimit);

                        List<Campaign> campaignAlls = new ArrayList<Campaign>();
                        List<CampaignRecord> campaignsFrame = new ArrayList<CampaignRecord>();
                        List<Campaign> campaignsExchange = new ArrayList<Campaign>();
                        // With no positive server limit, -3 means take every campaign and any
                        // other value means use the request's ad count. Example: limit 0, ad count
                        // 4, native type 2 and bannerAdNum 3 ends at 3, because the banner or
                        // double count overrides the earlier choice.
                        if (AdRequest.getFrameLimit(callback.request) <= 0) {
                            if (AdRequest.getFrameLimit(callback.request) == -3) {
                                AdRequest.setFrameLimit(callback.request, result.campaigns.size());
                            } else {
                                AdRequest.setFrameLimit(callback.request, AdRequest.getAdCount(callback.request));
                            }

                            if (AdRequest.getBannerAdNum(callback.request) != 0 && result.getNativeType() == 2) {
                                AdRequest.setFrameLimit(callback.request, AdRequest.getBannerAdNum(callback.request));
                            }
                            if (AdRequest.getDoubleAdNum(callback.request) != 0 && result.getNativeType() == 3) {
                                AdRequest.setFrameLimit(callback.request, AdRequest.getDoubleAdNum(callback.request));
                            }
                        }
                        // Set when any not-installed record is added, so the records are saved
                        // once after the loop instead of once per campaign.
                        boolean isUpdate = false;
                        for (int i = 0; i < result.campaigns.size(); i++) {
                            // Each campaign is tagged with this callback's frame id and, when the
                            // request has one, its keyword.
                            result.campaigns.get(i).frameId = callback.frameId;
                            if (!TextUtils.isEmpty(AdRequest.getKeyword(callback.request))) {
                                result.campaigns.get(i).keyword = AdRequest.getKeyword(callback.request);
                                result.campaigns.get(i).hasKeyword = true;
                            }
                            // In silent mode show and click listeners are removed from every
                            // campaign.
                            if (AdRequest.isSilentMode()) {
                                result.campaigns.get(i).setShowListener(null);
                                result.campaigns.get(i).setClickListener(null);
                            }

                            boolean isNotInstalled = false;
                            isNotInstalled = AdUtils.isNotInstalled(AdRequest.getContext(callback.request), result.campaigns.get(i).packageName);
                            // 新增一条广告记录
                            if (isNotInstalled && AdManager.records != null) {
                                AdRecord adRecord = new AdRecord(result.campaigns.get(i).id, result.campaigns.get(i).packageName);
                                AdManager.records.add(adRecord);
                                isUpdate = true;
                            }

                            // The list to show takes indexes below the ad count, skips adType 99,
                            // and for a not-installed app without showMode 1 also needs isSecure
                            // or isWhitelisted. Example: ad count 2, frame limit 3 and five
                            // campaigns make indexes 0–1 eligible here and 0–2 for the frame
                            // cache.
                            if (i < AdRequest.getAdCount(callback.request) && result.campaigns.get(i).adType != 99) {
                                if (result.campaigns.get(i).showMode != 1 && isNotInstalled) {
                                    if (AdUtils.isSecure(result.campaigns.get(i)) || AdUtils.isWhitelisted(result.campaigns.get(i))) {
                                        campaignAlls.add(result.campaigns.get(i));
                                        if (!TextUtils.isEmpty(result.campaigns.get(i).exchangeUrl)) {
                                            campaignsExchange.add(result.campaigns.get(i));
                                        }
                                    }
                                } else {
                                    campaignAlls.add(result.campaigns.get(i));
                                    if (!TextUtils.isEmpty(result.campaigns.get(i).exchangeUrl)) {
                                        campaignsExchange.add(result.campaigns.get(i));
                                    }
                                }
                            }
                            if (i < AdRequest.getFrameLimit(callback.request) && result.campaigns.get(i).adType != 99) {
                                // The frame cache keeps installed apps and any campaign that
                                // passes isSecure or isWhitelisted, up to the frame limit.
                                if (!isNotInstalled || AdUtils.isSecure(result.campaigns.get(i)) || AdUtils.isWhitelisted(result.campaigns.get(i))) {
                                    campaignsFrame.add(result.campaigns.get(i));
                                }
                            }

                            // A creative row is inserted only the first time a campaign id is
                            // seen, with its click and show counts starting at zero.
                            boolean isAdCreativeExist = appDB.exists(result.campaigns.get(i).id);
                            if (!isAdCreativeExist) {
                                CreativeRecord adCreativeRecord = new CreativeRecord();
                                adCreativeRecord.campaignId = result.campaigns.get(i).id;
                                adCreativeRecord.imageUrl = result.campaigns.get(i).imageUrl;
                                adCreativeRecord.videoUrl = result.campaigns.get(i).videoUrl;
                                adCreativeRecord.clickCount = 0;
                                adCreativeRecord.showCount = 0;
                                adCreativeRecord.createTime = System.currentTimeMillis();
                                appDB.insert(adCreativeRecord);
                            }

                        }
                        // Exchange campaigns are a subset of the list to show, since they are
                        // added only when a campaign is added there.
                        AdRequest.setExchangeAds(callback.request, campaignsExchange);
                        /**
                         * 更新未安装标记
                         * */
                        if (isUpdate) {
                            AdManager.getInstance().saveRecords();
                        }

                        /**
                         * 更新缓存
                         */
                        int sourceInt = 1;
                        if (result.campaigns.get(0) != null) {
                            sourceInt = result.campaigns.get(0).source;
                        }
                        FrameCache<String, List<CampaignRecord>> appCache = CacheRegistry.forSource(sourceInt);
                        if (appCache != null) {
                            // The frame cache is replaced even when nothing is eligible to show.
                            appCache.put(callback.frameId, campaignsFrame, AdRequest.getKeyword(callback.request));
                        }

                        if (campaignAlls.size() == 0) {
                            // Failure is reported only on the first load or for a source other
                            // than 1; otherwise an empty list ends silently.
                            if (AdRequest.isFirstLoad(callback.request) || sourceInt != 1) {
                                callback.request.onLoadFailed("APP ALREADY INSTALLED", responseType, requestTag);
                            }
                        } else {
                            if (AdRequest.isFirstLoad(callback.request) || sourceInt != 1) {
                                // Shown at once on the first load or for a non-1 source.
                                AdRequest.doShowAds(callback.request, AdRequest.doWrapAds(callback.request, sourceInt, AdRequest.doFilterAds(callback.request, campaignAlls)));
                            }

                            // After the first load, the ads are still shown if nothing has been
                            // displayed yet and the request needs a display.
                            if (!AdRequest.hasDisplayed(callback.request) && AdRequest.needsDisplay(callback.request) && !AdRequest.isFirstLoad(callback.request)) {
                                AdRequest.doShowAds(callback.request, AdRequest.doWrapAds(callback.request, sourceInt, AdRequest.doFilterAds(callback.request, campaignAlls)));
                            }
                            // When the frame's status flag is set, counts accumulate per view
                            // type; otherwise a single loaded count on the request is used.
                            if (FrameCounters.frameStatus.containsKey(callback.frameId) && FrameCounters.frameStatus.get(callback.frameId)) {
                                int viewType = AdRequest.getViewType(callback.request);
                                ViewTypeCount viewTypeRequest;
                                if (FrameCounters.viewTypeCounts.containsKey(callback.frameId)) {
                                    viewTypeRequest = FrameCounters.viewTypeCounts.get(callback.frameId);
                                } else {
                                    viewTypeRequest = new ViewTypeCount();
                                }
                                int tempCount = FrameCounters.tempCounts.get(callback.frameId);
                                // Falls back to 1 when FeedAdLoader.load has not stored a
                                // threshold for this frame.
                                int minAdCount = 1;
                                if (FrameCounters.minAdCounts.containsKey(callback.frameId)) {
                                    minAdCount = FrameCounters.minAdCounts.get(callback.frameId);
                                }
                                // Example with minAdCount 6: a horizontal count of 2 plus
                                // tempCount 3 becomes 5, while 4 plus 3 is 7, which is over 6 and
                                // resets to 0. The vertical count for view type 2 works the same
                                // way.
                                if (viewType == 1) {
                                    int horizontalOldCount = viewTypeRequest.getHorizontal();
                                    if (horizontalOldCount + tempCount > minAdCount) {
                                        //超过数量, 清零
                                        horizontalOldCount = 0;
                                    } else {
                                        //继续累加
                                        horizontalOldCount += tempCount;
                                    }
                                    viewTypeRequest.setHorizontal(horizontalOldCount);
                                } else if (viewType == 2) {
                                    int verticalOldCount = viewTypeRequest.getVertical();
                                    if (verticalOldCount + tempCount > minAdCount) {
                                        verticalOldCount = 0;
                                    } else {
                                        //继续累加
                                        verticalOldCount += tempCount;
                                    }
                                    viewTypeRequest.setVertical(verticalOldCount);
                                }
                                FrameCounters.viewTypeCounts.put(callback.frameId, viewTypeRequest);
                            } else {
                                int adsNumValue = 1;
                                if (FrameCounters.minAdCounts.containsKey(callback.frameId)) {
                                    adsNumValue = FrameCounters.minAdCounts.get(callback.frameId);
                                }
                                // Example with threshold 6 and ad count 3: a loaded count of 3
                                // becomes 6, which is not over 6 and is kept; the next response
                                // gives 9, which resets to 0.
                                int tempConfigCount = AdRequest.getAdCount(callback.request) + AdRequest.getLoadedCount(callback.request);

                                if (tempConfigCount > adsNumValue) {
                                    tempConfigCount = 0;
                                }
                                AdRequest.setLoadedCount(callback.request, tempConfigCount);
                            }
                        }

                    } else {
                        callback.frameId = "0_" + callback.frameId;
                        FrameCounters.reset(AdRequest.getViewType(callback.request), callback.frameId);
                        AdRequest.setLoadedCount(callback.request, 0);
                    }
                    // Reports every parsed campaign, not only those that passed the filters.
                    reportAdCount(result.campaigns.size());
                } else {
                    // Status 1 with no campaigns is reported as a failure carrying status 1 and
                    // the server message.
                    onFailure(status,data.optString("msg"));
                }
            }else {
                // Any status other than 1 goes to onFailure with that status and the server
                // message.
                onFailure(status,data.optString("msg"));
            }
        } else if (responseType == 1) {
            int status = data.optInt("status");
            if (1 == status) {
                setResponseTime(System.currentTimeMillis());
                CampaignSet result = CampaignSet.parse(data.optJSONObject("data"));
                if (result != null && result.offers != null && result.offers.size() > 0) {
                    List<OfferItem> offerItem = result.offers;
                    AdRequest.LoadCallback callback = (AdRequest.LoadCallback) this;
                    // A cancelled callback skips delivery and only reports the offer count.
                    if (!callback.cancelled) {

                        if (callback.timeoutTask != null) {
                            String tag = AdRequest.TAG;
                            boolean verbose = DebugFlags.verbose;
                            AdRequest.getHandler(callback.request).removeCallbacks(callback.timeoutTask);
                        }
                        String error ="";
                        boolean  isFrameNull =false;
                        if (offerItem == null || offerItem.size() == 0) {
                            isFrameNull = true;
                            error = "frame is empty";
                        }  else {
                            // The scan stops at the first offer with no campaigns; in silent mode,
                            // listeners are cleared only on campaigns of the offers scanned before
                            // it.
                            for (OfferItem item : offerItem) {
                                List<Campaign> campaignRecords = item.campaigns;
                                if (campaignRecords == null || campaignRecords.size() == 0) {
                                    isFrameNull = true;
                                    error = "ads in frame is empty";
                                    break;
                                }
                                for (CampaignRecord campaignRecord : campaignRecords) {
                                    if (AdRequest.isSilentMode()) {
                                        campaignRecord.setClickListener(null);
                                        campaignRecord.setShowListener(null);
                                    }
                                }
                            }
                        }
                        if (isFrameNull){
                            // Failures are marked and reported only when the request has a
                            // listener; with none, the result is dropped.
                            if (AdRequest.getListener(callback.request) != null) {
                                AdRequest.markFailed(callback.request);
                                AdRequest.getListener(callback.request).onError(error);
                            }
                        } else {
                            if (AdRequest.getListener(callback.request) != null) {
                                AdLoadListener loadListener = AdRequest.getListener(callback.request).loadListener;
                                if (loadListener != null) {
                                    // Offers are passed on only when both the listener and its
                                    // load listener exist.
                                    loadListener.onOffersLoaded(offerItem);
                                }
                            }
                        }
                        reportAdCount(result.offers.size());
                    }  else {
                        reportAdCount(result.offers.size());
                    }
                }  else {
                    onFailure(status,data.optString("msg"));
                }
            }else {
                onFailure(status,data.optString("msg"));
            }
        }
    }



    /**
     * Must be set before onResponse runs for offer responses, since the default 0 selects the
     * campaign path.
     */
    public final void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    /**
     * The tag is handed to onLoadFailed so the request can tell which call failed.
     */
    public final void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
