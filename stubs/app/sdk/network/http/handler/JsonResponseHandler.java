/*
 * Stand-in for `app.sdk.network.http.handler.JsonResponseHandler`, a response handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.network.http.handler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.http.HttpResponseCallback;

/**
 * Hands a response's body on as a JSON object to {@link #onResult}; a failure, or a body that is not a
 * JSON object, goes to {@link #onFailure}.
 */
public abstract class JsonResponseHandler extends HttpResponseCallback {
    public abstract void onFailure(String message);

    public abstract void onResult(JSONObject response);

    @Override
    public void onSuccess(Header[] headers, Object content) {
        try {
            onResult(new JSONObject((String) content));
        } catch (JSONException e) {
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        onFailure(message);
    }
}
