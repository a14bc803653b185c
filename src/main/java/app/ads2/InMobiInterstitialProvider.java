package app.ads2;

import com.android.optimize.framework.HSApplication;
import com.inmobi.ads.InMobiInterstitial;

/**
 * Interstitial of InMobi ("inmobi").
 */
public class InMobiInterstitialProvider extends AdProvider {
    public static final InMobiInterstitialProvider INSTANCE = new InMobiInterstitialProvider();

    /** No InMobi placement id is in the source; this is its placeholder. */
    public static final long PLACEMENT_ID = 0L;

    public InMobiInterstitial interstitial;

    @Override
    public boolean isLoaded() {
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void requestAd() {
        interstitial = new InMobiInterstitial(HSApplication.context, PLACEMENT_ID, new InMobiInterstitialListener(this));
        interstitial.load();
    }

    @Override
    public void showAd() {
        interstitial.show();
    }
}
