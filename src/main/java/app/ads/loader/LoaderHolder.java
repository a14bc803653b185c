/*
 * Wraps an OfferWallCampaignLoader as a BaseLoader and keeps it in a public field.
 */
package app.ads.loader;

import com.lib.ads.load.base.BaseLoader;

public final class LoaderHolder extends BaseLoader {
    public final OfferWallCampaignLoader loader;

    public LoaderHolder(OfferWallCampaignLoader loader) {
        this.loader = loader;
    }
}
