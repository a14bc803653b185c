package app.ads2;

import com.google.android.gms.ads.AdListener;

/**
 * Passes the AdMob interstitial's events to its provider.
 */
public final class AdmobInterstitialListener extends AdListener {
    public final AdmobInterstitialProvider provider;

    public AdmobInterstitialListener(AdmobInterstitialProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded() {
        provider.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        provider.onLoadFailed();
    }

    @Override
    public void onAdOpened() {
        provider.onShown();
    }

    @Override
    public void onAdClosed() {
        provider.onClosed();
    }
}
