/*
 * Stand-in for `com.lib.ads.api.OfferItem`, one frame of offers of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.api;

import com.lib.ads.base.model.Campaign;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaigns of one frame of offers (also named lib.ads.sdk.offer.OfferItem in the SDK's files).
 */
public class OfferItem {
    public List<Campaign> campaigns = new ArrayList<>();
}
