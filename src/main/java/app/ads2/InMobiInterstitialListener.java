/*
 * Forwards InMobi interstitial callbacks to InMobiInterstitialProvider's shared on* handlers.
 */
package app.ads2;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

/**
 * Passes the InMobi interstitial's events to its provider.
 */
public final class InMobiInterstitialListener extends InterstitialAdEventListener {
    public final InMobiInterstitialProvider provider;

    public InMobiInterstitialListener(InMobiInterstitialProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        provider.onLoaded();
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
        // Every request status counts as a failure: loading is cleared and the listener gets
        // onFinish.
        provider.onLoadFailed();
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
        // The listener gets onShow and a waiting PendingShow gets onReady.
        provider.onShown();
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        // Ends the run: the listener gets onFinish and any pending screen is released.
        provider.onClosed();
    }
}
