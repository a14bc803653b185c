/*
 * Stand-in for `app.core.network.http.handler.RawResponseHandler`, a response handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.core.network.http.handler;

import org.apache.http.Header;

import app.network.http.HttpResponseCallback;

/**
 * Hands a response's body on as it was read (the text) to {@link #onSuccess(Object)}, and any failure to
 * {@link #onError}.
 */
public abstract class RawResponseHandler extends HttpResponseCallback {
    public abstract void onSuccess(Object result);

    @Override
    public abstract void onError(String message);

    @Override
    public void onSuccess(Header[] headers, Object content) {
        onSuccess(content);
    }
}
