/*
 * Stand-in for `com.lib.ads.api.CampaignRecord`, the campaign record of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.api;

import java.io.Serializable;

/**
 * What every record of a campaign carries: its id, its link, its app's package, and who hears that it was
 * shown or clicked (also named com.lib.ads.entity.CampaignRecord in the SDK's files).
 */
public class CampaignRecord implements Serializable {
    public String id;
    public String url;
    public String packageName;
    public transient AdEventListener clickListener;
    public transient AdEventListener showListener;

    public void setClickListener(AdEventListener listener) {
        clickListener = listener;
    }

    public void setShowListener(AdEventListener listener) {
        showListener = listener;
    }
}
