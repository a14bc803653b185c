/*
 * Forwards Facebook interstitial callbacks to FanInterstitialProvider's shared on* handlers.
 * Clicks and impressions are ignored.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Passes the Facebook interstitial's events to its provider.
 */
public final class FanInterstitialListener implements InterstitialAdListener {
    public final FanInterstitialProvider provider;

    public FanInterstitialListener(FanInterstitialProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any error counts as a failed load, which clears loading and gives the listener onFinish.
        provider.onLoadFailed();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        provider.onLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Gives the listener onShow and tells a waiting PendingShow that the ad is on screen.
        provider.onShown();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The pending screen is cleared before it is told, so one close notifies it a single time.
        provider.onClosed();
    }
}
