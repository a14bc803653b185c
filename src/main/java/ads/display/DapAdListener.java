package ads.display;

import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;

/**
 * Routes a DU ad's events to its presenter; a loaded ad is cached before it is shown.
 */
public final class DapAdListener implements DuAdListener {
    public final DapAd presenter;

    public DapAdListener(DapAd presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        CacheEntry entry = new CacheEntry();
        entry.network = presenter.network;
        entry.placementId = presenter.adIdSource.asString();
        entry.ad = ad;
        AdCache.instance.put(entry);
        presenter.onLoaded();
    }

    @Override
    public void onError(DuNativeAd ad, String error) {
        presenter.onLoadFailed();
    }

    @Override
    public void onClick(DuNativeAd ad) {
        presenter.reportClick();
    }

    @Override
    public void onImpression(DuNativeAd ad) {
        presenter.reportImpression();
    }
}
