package app.ads2;

import com.mintegral.msdk.interstitial.out.InterstitialListener;

/**
 * Passes the Mintegral interstitial's events to its provider; a failed show counts as closed.
 */
public final class MintegralInterstitialListener implements InterstitialListener {
    public final MintegralInterstitialProvider provider;

    public MintegralInterstitialListener(MintegralInterstitialProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        MintegralInterstitialProvider.setLoaded(provider, true);
        provider.onLoaded();
    }

    @Override
    public void onInterstitialLoadFail(String error) {
        MintegralInterstitialProvider.setLoaded(provider, false);
        provider.onLoadFailed();
    }

    @Override
    public void onInterstitialShowSuccess() {
        provider.onShown();
    }

    @Override
    public void onInterstitialShowFail(String error) {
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
