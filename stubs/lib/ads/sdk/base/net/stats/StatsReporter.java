/*
 * Stand-in for `lib.ads.sdk.base.net.stats.StatsReporter`, the impression stats of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.base.net.stats;

import com.lib.ads.base.model.Campaign;

import app.ads.sdk.request.AdReporter;
import app.network.http.RequestParams;
import app.sdk.controller.AdManager;

/**
 * Posts to the report server that a unit showed a campaign in a scene (such as "videofeeds").
 */
public class StatsReporter {
    public static void reportEvent(String unitId, Campaign campaign, String scene) {
        RequestParams params = new RequestParams();
        params.put("unit_id", unitId);
        params.put("campaign_id", campaign.id);
        params.put("scene", scene);
        AdReporter.post(AdManager.getInstance().context, params);
    }
}
