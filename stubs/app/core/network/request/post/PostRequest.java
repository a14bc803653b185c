/*
 * Stand-in for `app.core.network.request.post.PostRequest`, the POST request of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.core.network.request.post;

import android.content.Context;

import app.network.http.AsyncHttpRequest;

/**
 * A request that the SDK posts its reports with (also named app.sdk.network.request.post and
 * app.sdk.core.base.net.request.post PostRequest in the SDK's files).
 */
public class PostRequest extends AsyncHttpRequest {
    public PostRequest(Context context) {
        super(context);
    }

    /**
     * {@code requestType} tells which part of the SDK reports; every type is sent the same way.
     */
    public PostRequest(Context context, int requestType) {
        super(context);
    }
}
