/*
 * Forwards Mintegral interstitial callbacks to InstallAdManager, keeping its loaded flag in step
 * with each load result.
 */
package app.ads2;

import com.mintegral.msdk.interstitial.out.InterstitialListener;

/**
 * Passes the Mintegral interstitial's events to its provider; a failed show counts as closed.
 */
public final class MintegralInterstitialListener implements InterstitialListener {
    public final InstallAdManager provider;

    public MintegralInterstitialListener(InstallAdManager provider) {
        this.provider = provider;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        // The flag is set before onLoaded. If the listener's onReady calls show, isLoaded is
        // already true and the ad is displayed rather than requested again.
        InstallAdManager.setLoaded(provider, true);
        provider.onLoaded();
    }

    @Override
    public void onInterstitialLoadFail(String error) {
        InstallAdManager.setLoaded(provider, false);
        provider.onLoadFailed();
    }

    @Override
    public void onInterstitialShowSuccess() {
        provider.onShown();
    }

    @Override
    public void onInterstitialShowFail(String error) {
        // A failed show is handled like a close: the listener gets onFinish and a waiting screen
        // moves on.
        provider.onClosed();
    }

    @Override
    public void onInterstitialClosed() {
        provider.onClosed();
    }

    @Override
    public void onInterstitialAdClick() {
    }
}
