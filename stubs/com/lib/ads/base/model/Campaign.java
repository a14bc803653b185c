/*
 * Stand-in for `com.lib.ads.base.model.Campaign`, the campaign of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.model;

import com.lib.ads.api.CampaignRecord;

/**
 * A campaign that the ad server answered, under every name the SDK's files give it (also app.sdk.entity
 * and app.sdk.core.base.entity Campaign, app.core.entity.Campaign, app.ads.sdk.base.entity.Campaign): its ids,
 * links, source, tab, the MD5 of its video, whether its click is reported, and the app it offers as a wall row
 * shows it (package, icon, title, description, status, rating); {@code type} 99 and {@code showType} tell the
 * wall which campaigns it may list.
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
    /** 1 when the click tracking reports this campaign's redirect chain. */
    public int reloadFlag;
    public String packageName;
    public String impressionUrl;
    public String setId;
    public int type;
    public int showType;
    public String iconUrl;
    public String title;
    public String description;
    public String status;
    public Double rating;

    public String getRequestIdNotice() {
        return requestIdNotice;
    }

    public String getMd5() {
        return md5;
    }
}
