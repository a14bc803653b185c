/*
 * Stand-in for `app.ads.sdk.base.common.net.callback.RequestCallback`, a fetch callback of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.common.net.callback;

/**
 * Hears the result of a fetch.
 */
public abstract class RequestCallback {
    public abstract void onFetchSuccess(Object result);

    public abstract void onFetchFailed(String errorCode);
}
