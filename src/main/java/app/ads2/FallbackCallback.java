package app.ads2;

/**
 * Listener of a show that had to load first: passes each event on to the caller's listener, and once the ad's
 * run is over (closed, or nothing filled) detaches itself from the provider, which then no longer holds the
 * caller.
 */
public class FallbackCallback implements InterstitialCallback {
    public final AdProvider provider;
    public final InterstitialCallback callback;

    public FallbackCallback(AdProvider provider, InterstitialCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onReady() {
        callback.onReady();
    }

    @Override
    public void onShow() {
        callback.onShow();
    }

    @Override
    public void onFinish() {
        if (provider.callback == this) {
            provider.setCallback(null);
        }
        callback.onFinish();
    }
}
