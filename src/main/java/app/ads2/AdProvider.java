package app.ads2;

/**
 * One network's interstitial; CommonUtils.getAdChannel picks the provider by remote config "chap_form". A show
 * without a loaded ad starts a load and tells the listener its outcome (onReady, or onFinish when nothing
 * filled). Each provider's network listener reports back through the on* methods, on the main thread.
 */
public abstract class AdProvider {
    public InterstitialCallback callback;
    public PendingShow pendingShow;
    public boolean loading;

    /** Whether an interstitial is loaded and not yet shown. */
    public abstract boolean isLoaded();

    /** Asks the network for an interstitial. */
    public abstract void requestAd();

    /** Puts the loaded interstitial on screen. */
    public abstract void showAd();

    public boolean isAvailable() {
        return isLoaded();
    }

    /** Shows the loaded ad; without one, starts a load (once at a time) whose outcome the listener hears. */
    public void show(InterstitialCallback listener) {
        callback = listener;
        if (isLoaded()) {
            showAd();
        } else if (!loading) {
            loading = true;
            requestAd();
        }
    }

    /** Shows the loaded ad and tells the pending screen when it closes; with none loaded, tells it at once. */
    public void showOrFallback(PendingShow pending) {
        if (isLoaded()) {
            pendingShow = pending;
            showAd();
        } else {
            pending.onClosed();
        }
    }

    /** Replaces the listener; null drops it. */
    public void setCallback(InterstitialCallback listener) {
        callback = listener;
    }

    public void onLoaded() {
        loading = false;
        if (callback != null) {
            callback.onReady();
        }
    }

    public void onLoadFailed() {
        loading = false;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void onShown() {
        if (callback != null) {
            callback.onShow();
        }
        if (pendingShow != null) {
            pendingShow.onReady();
        }
    }

    public void onClosed() {
        PendingShow pending = pendingShow;
        pendingShow = null;
        if (callback != null) {
            callback.onFinish();
        }
        if (pending != null) {
            pending.onClosed();
        }
    }
}
