/*
 * Stand-in for `lib.ads.sdk.base.data.EventSender`, the event reporter of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.base.data;

import app.ads.sdk.request.AdReporter;
import app.network.http.RequestParams;
import lib.ads.sdk.base.entity.EventData;

/**
 * Posts an event to the report server: {@code key} is the event id, then each field that is set.
 */
public class EventSender {
    public final ActivityHolder holder;

    public EventSender(ActivityHolder holder) {
        this.holder = holder;
    }

    public static EventSender getInstance(ActivityHolder holder) {
        return new EventSender(holder);
    }

    public void send(EventData data) {
        RequestParams params = new RequestParams();
        params.put("key", data.eventId);
        params.put("session_id", String.valueOf(data.sessionId));
        String[][] fields = {{"campaign_id", data.campaignId}, {"extra", data.extra}, {"report_url", data.reportUrl},
                {"message", data.message}, {"app_name", data.appName}, {"device_uid", data.deviceUid}};
        for (String[] field : fields) {
            if (field[1] != null) {
                params.put(field[0], field[1]);
            }
        }
        if (data.campaignId != null) {
            params.put("campaign_type", String.valueOf(data.campaignType));
        }
        AdReporter.post(holder.context, params);
    }
}
