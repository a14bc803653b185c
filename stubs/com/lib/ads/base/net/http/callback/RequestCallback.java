/*
 * Stand-in for `com.lib.ads.base.net.http.callback.RequestCallback`, a response handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.net.http.callback;

import org.json.JSONObject;

import app.sdk.network.http.handler.JsonResponseHandler;

/**
 * Hands a response's body on as a JSON object to {@link #onResponse}; a failure, or a body that is not a
 * JSON object, goes to {@link #onError} (also named app.core.network.http.handler.ResponseHandler in the
 * SDK's files, whose setLoadTime and onCampaignsLoaded are {@link #setResponseTime} and
 * {@link #reportAdCount}). Keeps when the answer came and how many ads it held.
 */
public abstract class RequestCallback extends JsonResponseHandler {
    public long responseTime;
    public int adCount;

    public abstract void onResponse(Object response);

    @Override
    public abstract void onError(String message);

    @Override
    public void onResult(JSONObject response) {
        onResponse(response);
    }

    @Override
    public void onFailure(String message) {
        onError(message);
    }

    public void setResponseTime(long time) {
        responseTime = time;
    }

    public void reportAdCount(int count) {
        adCount = count;
    }
}
