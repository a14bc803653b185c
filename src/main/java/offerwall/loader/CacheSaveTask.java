/*
 * A Runnable that writes the ids of the campaigns just served back into CampaignCache under their
 * unit id, so the save can run on its own thread instead of the caller's.
 */
package offerwall.loader;

import lib.ads.sdk.base.utils.DebugFlags;
import offerwall.cache.CampaignCache;

import java.util.List;

public final class CacheSaveTask implements Runnable {

    public final String unitId;
    public final List campaigns;

    /**
     * The loader argument is not kept; only the list and the unit id are needed when run executes.
     */
    public CacheSaveTask(OfferWallLoader loader, List campaigns, String unitId) {
        this.campaigns = campaigns;
        this.unitId = unitId;
    }

    @Override
    public final void run() {
        if (DebugFlags.LOG) {
        }
        CampaignCache instance = CampaignCache.getInstance();
        // Saves only when a cache instance exists; saveCampaigns itself ignores null or empty
        // lists.
        if (instance != null) {
            instance.saveCampaigns(this.campaigns, this.unitId);
        }
    }
}
