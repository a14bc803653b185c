/*
 * Stand-in for `com.lib.ads.base.model.CampaignSet`, the parsed campaign answer of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaigns of one answer of the ad server (also named app.ads.sdk.base.entity.CampaignSet and
 * app.core.entity.CampaignSet in the SDK's files).
 */
public class CampaignSet {
    public List<Campaign> campaigns = new ArrayList<>();
}
