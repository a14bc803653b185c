package app.ads2;

import com.android.optimize.framework.HSApplication;
import com.facebook.ads.InterstitialAd;

/**
 * Interstitial of Facebook Audience Network ("facebook", the default channel).
 */
public class FanInterstitialProvider extends AdProvider {
    public static final FanInterstitialProvider INSTANCE = new FanInterstitialProvider();

    /** The real placement id was removed from the source; this is its placeholder. */
    public static final String PLACEMENT_ID = "YOUR_FACEBOOK_PLACEMENT_ID";

    public InterstitialAd interstitialAd;

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public void requestAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(HSApplication.context, PLACEMENT_ID);
        interstitialAd.setAdListener(new FanInterstitialListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void showAd() {
        interstitialAd.show();
    }
}
