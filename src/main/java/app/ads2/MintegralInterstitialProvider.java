package app.ads2;

import com.android.optimize.framework.HSApplication;
import com.mintegral.msdk.interstitial.out.MTGInterstitialHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Interstitial of Mintegral, formerly Mobvista ("mobivista").
 */
public class MintegralInterstitialProvider extends AdProvider {
    public static final MintegralInterstitialProvider INSTANCE = new MintegralInterstitialProvider();

    /** The real unit id was removed from the source; this is its placeholder. */
    public static final String UNIT_ID = "YOUR_MOBVISTA_UNIT_ID";

    public MTGInterstitialHandler handler;
    public boolean loaded;

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void requestAd() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("unit_id", UNIT_ID);
        handler = new MTGInterstitialHandler(HSApplication.context, settings);
        handler.setInterstitialListener(new MintegralInterstitialListener(this));
        handler.preload();
    }

    @Override
    public void showAd() {
        loaded = false;
        handler.show();
    }

    public static void setLoaded(MintegralInterstitialProvider provider, boolean loaded) {
        provider.loaded = loaded;
    }
}
