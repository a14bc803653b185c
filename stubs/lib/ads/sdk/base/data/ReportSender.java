/*
 * Stand-in for `lib.ads.sdk.base.data.ReportSender`, the shown-campaign reporter of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.base.data;

import app.ads.sdk.request.AdReporter;
import app.network.http.RequestParams;

/**
 * Posts to the report server that a campaign was shown ({@code campaign_id}).
 */
public class ReportSender {
    public final ActivityHolder holder;

    public ReportSender(ActivityHolder holder) {
        this.holder = holder;
    }

    public static ReportSender getInstance(ActivityHolder holder) {
        return new ReportSender(holder);
    }

    public void report(String campaignId) {
        RequestParams params = new RequestParams();
        params.put("campaign_id", campaignId);
        AdReporter.post(holder.context, params);
    }
}
