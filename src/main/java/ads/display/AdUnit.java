package ads.display;

import app.ads2.RemoteConfig;

/**
 * One ad source: a network, the config key of its slot and the default ad id. Facebook and AdMob
 * ids may be replaced by remote config under the config key, as AdCache.isCachedFor reads them.
 */
public class AdUnit {
    public String network;
    public String placementId;
    public Object adId;

    public AdUnit(String network, String placementId, String adId) {
        this.network = network;
        this.placementId = placementId;
        this.adId = adId;
    }

    /** The ad id to load, and the second half of the unit's cache key. */
    public String asString() {
        String id = String.valueOf(adId);
        if ("facebook".equals(network)) {
            return RemoteConfig.getText(placementId, id);
        } else if ("admob".equals(network)) {
            return RemoteConfig.getString(placementId, id);
        }
        return id;
    }
}
