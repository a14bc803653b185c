package app.ads2;

import com.android.optimize.framework.HSApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial of AdMob ("admob").
 */
public class AdmobInterstitialProvider extends AdProvider {
    public static final AdmobInterstitialProvider INSTANCE = new AdmobInterstitialProvider();

    /** The real ad unit id was removed from the source; this is its placeholder. */
    public static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";

    public InterstitialAd interstitialAd;

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void requestAd() {
        interstitialAd = new InterstitialAd(HSApplication.context);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showAd() {
        interstitialAd.show();
    }
}
