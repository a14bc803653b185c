/*
 * Handles the result of a campaign load. A non-empty ads list is cached under loader.key and
 * reported as success by sending message 3 to loader.handler. A null or empty list goes to
 * loader.fail instead. The idAds list is then checked on its own: campaigns whose packages are
 * installed are added to AdManager.records, which are saved once if any were added.
 */
package app.ads.loader;

import android.text.TextUtils;

import app.sdk.controller.AdManager;
import com.lib.ads.core.model.AdRecord;
import com.lib.ads.base.model.Campaign;
import com.lib.ads.base.util.AdUtils;
import lib.ads.sdk.base.utils.DebugFlags;
import com.lib.ads.api.CampaignRecord;
import offerwall.cache.CampaignCache;

import java.util.List;

public final class LoadResultTask implements Runnable {
    public final OfferWallCampaignLoader loader;
    public final List ads;
    public final List idAds;

    public LoadResultTask(OfferWallCampaignLoader loader, List ads, List idAds) {
        this.loader = loader;
        this.ads = ads;
        this.idAds = idAds;
    }

    @Override
    public final void run() {
        boolean logging = DebugFlags.debug;
        if (this.ads != null && this.ads.size() > 0) {
            String log = "onload load成功 size:" + this.ads.size();
            logging = DebugFlags.verbose;

            String key = loader.key;
            List ads = this.ads;
            // The cache write is skipped when the key is empty or there is no cache instance, but
            // success is still signalled below.
            if (!TextUtils.isEmpty(key) && CampaignCache.getInstance() != null && ads != null && ads.size() > 0) {
                CampaignCache.getInstance().saveCampaignsForKey(key, ads);
            }

            // The handler turns message 3 into listener.onLoaded(). With no handler, no success
            // callback is made.
            if (loader.handler != null) {
                loader.handler.sendEmptyMessage(3);
            }
        } else {
            logging = DebugFlags.verbose;

            loader.fail("no ads available");
        }

        if (idAds != null && idAds.size() > 0) {
            logging = DebugFlags.debug;
            if (loader.context != null && idAds.size() != 0) {
                // Record the campaigns whose apps are installed
                boolean added = false;
                for (int i = 0; i < idAds.size(); i++) {
                    // Each element is cast to Campaign. A null entry passes the cast and is
                    // skipped by the null check.
                    CampaignRecord campaign = (Campaign) idAds.get(i);
                    if (campaign != null && AdUtils.isInstalled(loader.context, campaign.packageName) && AdManager.records != null) {
                        AdRecord record = new AdRecord(campaign.id, campaign.packageName);
                        AdManager.records.add(record);
                        added = true;
                    }
                }
                // Records are saved once after the loop, not once for each install that matches.
                if (added) {
                    logging = DebugFlags.debug;
                    AdManager.getInstance().saveRecords();
                }
            } else {
                logging = DebugFlags.debug;
            }
        }

        logging = DebugFlags.debug;
    }
}
