/*
 * Stand-in for `app.core.network.request.RequestPayloadBuilder`, the report builder of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.core.network.request;

import android.content.Context;
import android.net.Uri;

import app.network.http.RequestParams;
import app.rover.RoverRecord;

import com.lib.ads.base.model.Campaign;

import org.json.JSONArray;

import java.util.List;

/**
 * Builds the parameters of a report: its own fields, then the unit and the app's package name (also named
 * app.sdk.network.request and app.sdk.core.base.net.request RequestPayloadBuilder in the SDK's files).
 */
public class RequestPayloadBuilder {

    public static RequestParams build(String key, String value, Context context, String unitId) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return addCommon(params, context, unitId);
    }

    /**
     * {@code content} is a form body such as {@code key=1&time=2}; each of its fields becomes a parameter.
     */
    public static RequestParams build(String content, Context context, String unitId) {
        RequestParams params = new RequestParams();
        Uri fields = Uri.parse("?" + content);
        for (String name : fields.getQueryParameterNames()) {
            params.put(name, fields.getQueryParameter(name));
        }
        return addCommon(params, context, unitId);
    }

    /**
     * The click-tracking report of a campaign: {@code campaign_id} and {@code records}, a JSON array of
     * the records ({@link RoverRecord#toJson()}).
     */
    public static RequestParams build(Campaign campaign, List<RoverRecord> records) {
        JSONArray array = new JSONArray();
        for (RoverRecord record : records) {
            array.put(record.toJson());
        }
        RequestParams params = new RequestParams();
        params.put("campaign_id", campaign.id);
        params.put("records", array.toString());
        return params;
    }

    static RequestParams addCommon(RequestParams params, Context context, String unitId) {
        params.put("unit_id", unitId);
        params.put("package_name", context.getPackageName());
        return params;
    }
}
