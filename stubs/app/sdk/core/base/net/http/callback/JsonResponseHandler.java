/*
 * Stand-in for `app.sdk.core.base.net.http.callback.JsonResponseHandler`, a response handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.core.base.net.http.callback;

import org.json.JSONObject;

/**
 * Hands a response's body on as a JSON object to {@link #onJsonResponse}; a failure, or a body that is not
 * a JSON object, goes to {@link #onRequestFailed} (the same handler as
 * app.sdk.network.http.handler.JsonResponseHandler, under the method names of this part of the SDK).
 */
public abstract class JsonResponseHandler extends app.sdk.network.http.handler.JsonResponseHandler {
    public abstract void onRequestFailed(String message);

    public abstract void onJsonResponse(JSONObject response);

    @Override
    public void onResult(JSONObject response) {
        onJsonResponse(response);
    }

    @Override
    public void onFailure(String message) {
        onRequestFailed(message);
    }
}
