/*
 * Stand-in for `app.ads.sdk.common.net.events.base.EventCallback`, a response handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.common.net.events.base;

import org.apache.http.Header;

import app.network.http.HttpResponseCallback;

/**
 * Hands an event request's answer on as text to {@link #onResult}, and any failure to {@link #onError}.
 */
public abstract class EventCallback extends HttpResponseCallback {
    public abstract void onResult(String result);

    @Override
    public void onSuccess(Header[] headers, Object content) {
        onResult((String) content);
    }
}
