/*
 * Stand-in for `app.core.network.request.DeviceParams`, the device report of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.core.network.request;

import android.content.Context;
import android.util.Log;

/**
 * Reports an ad event of the SDK for a unit, ad and ad format (also named
 * app.ads.sdk.base.common.report.DeviceParams and c.l.a.d.c.e.o in the project's files); the stand-in
 * reaches no server and writes it to the log under "AdReport".
 */
public class DeviceParams {
    public final Context context;
    /** The request type the SDK posts with, see {@code PostRequest(Context, int)}. */
    public int extra;

    public DeviceParams(Context context) {
        this.context = context;
    }

    public void report(String unitId, String adId, String adFormat, String message) {
        Log.i("AdReport", unitId + " " + adId + " " + adFormat + " " + message);
    }
}
