/*
 * Stand-in for `app.ads.sdk.base.common.net.RequestTask`, a fetch task of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.common.net;

import android.content.Context;

/**
 * A fetch made with the app's context; the project names no fetch call on it.
 */
public class RequestTask {
    public final Context context;

    public RequestTask(Context context) {
        this.context = context;
    }
}
