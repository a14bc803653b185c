package app.ads2;

/**
 * Listener of an interstitial's run, handed to {@link AdProvider#show}.
 */
public interface InterstitialCallback {
    /** The ad has loaded and can be shown. */
    void onReady();

    /** The ad is on screen. */
    void onShow();

    /** The ad's run is over: it was closed, or no ad could be loaded. */
    void onFinish();
}
