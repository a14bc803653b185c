/*
 * Stand-in for `app.wall.net.request.SuccessCallback`, the app wall's requester of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.wall.net.request;

import android.content.Context;

import app.network.http.AsyncHttpRequest;
import app.network.http.RequestParams;

/**
 * Sends the app wall's campaign request; its answer goes to the {@link ErrorCallback} given with it.
 */
public class SuccessCallback {
    public final Context context;

    public SuccessCallback(Context context) {
        this.context = context;
    }

    public void request(String url, RequestParams params, ErrorCallback callback) {
        new AsyncHttpRequest(context).get(url, params, callback);
    }
}
