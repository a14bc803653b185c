/*
 * Stand-in for `app.sdk.network.request.post.StringResponseHandler`, a response handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.network.request.post;

import org.apache.http.Header;

import app.network.http.HttpResponseCallback;

/**
 * Hands a response's body on as text to {@link #onResult}, and any failure to {@link #onFailure}.
 */
public abstract class StringResponseHandler extends HttpResponseCallback {
    public abstract void onFailure(String message);

    public abstract void onResult(String response);

    @Override
    public void onSuccess(Header[] headers, Object content) {
        onResult((String) content);
    }

    @Override
    public void onError(String message) {
        onFailure(message);
    }
}
