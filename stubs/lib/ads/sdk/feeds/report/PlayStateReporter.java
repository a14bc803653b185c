/*
 * Stand-in for `lib.ads.sdk.feeds.report.PlayStateReporter`, the play state reports of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.feeds.report;

import android.content.Context;

import com.lib.ads.base.model.Campaign;

import app.ads.sdk.request.AdReporter;
import app.network.http.RequestParams;

/**
 * Posts a video's play state to the report server (1 playing before it is resumed, 2 resumed the first
 * time, 3 playing after that, 4 resumed again).
 */
public class PlayStateReporter {
    public static void reportPlayState(Context context, Campaign campaign, int state, String unitId) {
        RequestParams params = new RequestParams();
        params.put("unit_id", unitId);
        params.put("campaign_id", campaign.id);
        params.put("play_state", String.valueOf(state));
        AdReporter.post(context, params);
    }
}
