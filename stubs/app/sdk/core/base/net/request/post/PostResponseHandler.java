/*
 * Stand-in for `app.sdk.core.base.net.request.post.PostResponseHandler`, a response handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.core.base.net.request.post;

import org.apache.http.Header;

import app.network.http.HttpResponseCallback;

/**
 * Hands a response's body on as text to {@link #onResponse}, and any failure to {@link #onFailed}.
 */
public abstract class PostResponseHandler extends HttpResponseCallback {
    public abstract void onResponse(String response);

    public abstract void onFailed(String msg);

    @Override
    public void onSuccess(Header[] headers, Object content) {
        onResponse((String) content);
    }

    @Override
    public void onError(String message) {
        onFailed(message);
    }
}
