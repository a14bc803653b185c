/*
 * Stand-in for `app.requester.RequestListener`, the request listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.requester;

/**
 * Hears how an {@link AdRequester} request ended, on the main thread.
 */
public interface RequestListener {
    void onLoadSuccess(Object result);

    void onLoadFailure(Object error, String errorMsg);
}
