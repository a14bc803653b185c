/*
 * Stand-in for `com.lib.ads.base.model.CampaignSet`, the parsed campaign answer of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.model;

import com.lib.ads.api.OfferItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaigns of one answer of the ad server (also named app.ads.sdk.base.entity.CampaignSet and
 * app.core.entity.CampaignSet in the SDK's files). {@link #parse} reads the answer's {@code data} object,
 * whose keys are named like the fields: {@code campaigns} (each with {@code id}, {@code packageName},
 * {@code adType}, {@code showMode}, {@code source}, {@code exchangeUrl}, {@code imageUrl}, {@code videoUrl},
 * {@code clickUrl}), {@code offers} (frames, each with its {@code campaigns}), {@code frameLimit} and
 * {@code nativeType} (2 banner, 3 double).
 */
public class CampaignSet {
    public List<Campaign> campaigns = new ArrayList<>();
    public List<OfferItem> offers = new ArrayList<>();
    public int frameLimit;
    public int nativeType;

    public int getNativeType() {
        return nativeType;
    }

    /**
     * Null for a null {@code data}.
     */
    public static CampaignSet parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        CampaignSet set = new CampaignSet();
        set.campaigns = campaigns(data.optJSONArray("campaigns"));
        JSONArray offers = data.optJSONArray("offers");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            OfferItem item = new OfferItem();
            item.campaigns = campaigns(offers.optJSONObject(i).optJSONArray("campaigns"));
            set.offers.add(item);
        }
        set.frameLimit = data.optInt("frameLimit");
        set.nativeType = data.optInt("nativeType");
        return set;
    }

    /**
     * The campaigns of one unit; the answer is read as {@link #parse(JSONObject)} reads it.
     */
    public static CampaignSet parse(JSONObject data, String unitId) {
        return parse(data);
    }

    static List<Campaign> campaigns(JSONArray array) {
        List<Campaign> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            Campaign campaign = new Campaign();
            campaign.id = json.optString("id");
            campaign.packageName = json.optString("packageName");
            campaign.adType = json.optInt("adType");
            campaign.showMode = json.optInt("showMode");
            campaign.source = json.optInt("source");
            campaign.exchangeUrl = json.optString("exchangeUrl");
            campaign.imageUrl = json.optString("imageUrl");
            campaign.videoUrl = json.optString("videoUrl");
            campaign.clickUrl = json.optString("clickUrl");
            list.add(campaign);
        }
        return list;
    }
}
