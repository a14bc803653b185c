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
 * and app.sdk.core.base.entity Campaign, app.ads.sdk.base.model and com.lib.ads.core.model Campaign): its ids,
 * links, source, tab and the MD5 of its video.
 */
public class Campaign extends CampaignRecord {
    public String requestId;
    public String requestIdNotice;
    public String clickUrl;
    public String noticeUrl;
    public String md5;
    public int sourceType;
    public int tabId;
    public int creativeType;

    public String getRequestIdNotice() {
        return requestIdNotice;
    }

    public String getMd5() {
        return md5;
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
