/*
 * Stand-in for `com.lib.ads.base.model.Campaign`, the campaign of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.model;

import com.lib.ads.api.CampaignRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A campaign that the ad server answered, under every name the SDK's files give it (also app.sdk.entity
 * and app.sdk.core.base.entity Campaign, app.core.entity.Campaign, app.ads.sdk.base.entity.Campaign,
 * app.ads.sdk.base.model.Campaign, com.lib.ads.core.model.Campaign): its ids, links, source, tab, the MD5 of its
 * video, whether its click is reported, and the app it offers as a wall row shows it (package, icon, title,
 * description, status, rating); {@code adType} 99 and {@code showMode} tell the wall and the feed which
 * campaigns they may list. As a feed or video-feed ad (also named lib.ads.sdk.base.entity.Campaign) it also
 * carries the frame and keyword it was loaded for, its app, its image, video and tracking links, and the
 * countdown second (showAfter) at which a video counts as shown.
 */
public class Campaign extends CampaignRecord {
    public String requestId;
    public String requestIdNotice;
    public String clickUrl;
    public String noticeUrl;
    public String md5;
    public int tabId;
    public int creativeType;
    /** 1 when the click tracking reports this campaign's redirect chain. */
    public int reloadFlag;
    public String impressionUrl;
    public String setId;
    public String iconUrl;
    public String title;
    public String description;
    public String status;
    public Double rating;
    public String frameId;
    public String keyword;
    public boolean hasKeyword;
    public String exchangeUrl;
    public String imageUrl;
    public String videoUrl;
    public int adType;
    public int showMode;
    public int source;
    public String videoId;
    public String appName;
    public int showAfter;
    public List<String> progressUrls;
    public String trackingId;

    public String getRequestIdNotice() {
        return requestIdNotice;
    }

    public String getMd5() {
        return md5;
    }

    public List<String> getProgressUrls() {
        return progressUrls;
    }

    public String getTrackingId() {
        return trackingId;
    }

    /**
     * The campaigns as a JSON array of {id, package_name}, the form the offer wall's page is sent them in.
     */
    public static JSONArray toJsonArray(List<Campaign> campaigns) throws JSONException {
        JSONArray array = new JSONArray();
        for (Campaign campaign : campaigns) {
            array.put(new JSONObject().put("id", campaign.id).put("package_name", campaign.packageName));
        }
        return array;
    }
}
