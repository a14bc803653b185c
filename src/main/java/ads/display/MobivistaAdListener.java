package ads.display;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeAdListener;

/**
 * Routes a Mintegral campaign's events to its presenter; a loaded campaign is cached, with its
 * handler, before it is shown.
 */
public final class MobivistaAdListener implements NativeAdListener {
    public final MobivistaNativeAd presenter;

    public MobivistaAdListener(MobivistaNativeAd presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded(Campaign campaign) {
        CacheEntry entry = new CacheEntry();
        entry.network = presenter.network;
        entry.placementId = presenter.adIdSource.asString();
        entry.ad = campaign;
        entry.extra = presenter.handler;
        AdCache.instance.put(entry);
        presenter.campaign = campaign;
        presenter.onLoaded();
    }

    @Override
    public void onAdLoadError(String error) {
        presenter.onLoadFailed();
    }

    @Override
    public void onAdClick(Campaign campaign) {
        presenter.reportClick();
    }

    @Override
    public void onLoggingImpression(Campaign campaign) {
        presenter.reportImpression();
    }
}
