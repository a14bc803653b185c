/*
 * Stand-in for `app.ads.sdk.request.AdReporter`, the tracking reporter of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.lib.ads.base.model.Campaign;

import app.ads.sdk.base.common.TaskPermission;
import app.network.http.AsyncHttpRequest;
import app.network.http.HttpResponseCallback;
import app.network.http.RequestParams;

/**
 * Fires a campaign's tracking link, such as its impression URL, with a GET request whose answer is not read
 * (also named lib.ads.sdk.tracking.TrackingUtils in the SDK's files), and posts the video feed's reports to
 * the report server ({@link TaskPermission#endpoint}).
 */
public class AdReporter {
    public Context context;
    public String unitId;

    public AdReporter(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public static void open(Context context, Campaign campaign, String unitId, String url, boolean report, boolean once) {
        if (!TextUtils.isEmpty(url)) {
            new AsyncHttpRequest(context).get(url, null, new HttpResponseCallback() {
            });
        }
    }

    /**
     * Posts a report's parameters as a form to the report server; the answer is not read.
     */
    public static void post(Context context, RequestParams params) {
        new AsyncHttpRequest(context).post(TaskPermission.endpoint, params, new HttpResponseCallback() {
        });
    }
}
