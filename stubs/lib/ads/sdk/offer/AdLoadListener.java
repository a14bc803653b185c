/*
 * Stand-in for `lib.ads.sdk.offer.AdLoadListener`, the load listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.offer;

import com.lib.ads.api.CampaignRecord;
import com.lib.ads.api.OfferItem;

import java.util.List;

/**
 * Hears how a load of ads ends (also named com.lib.ads.api.AdLoadListener in the SDK's files, whose
 * onLoaded is {@link #onOffersLoaded}).
 */
public interface AdLoadListener {
    void onLoadStateChanged(int state);

    void onAdLoaded(CampaignRecord record);

    void onAdError(String message);

    void onOffersLoaded(List<OfferItem> offers);

    void onCampaignsLoaded(List<CampaignRecord> records, int count);
}
