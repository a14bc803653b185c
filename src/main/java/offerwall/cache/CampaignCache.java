/*
 * Keeps campaigns per string key (a unit id) in a single shared CampaignStorage that is built
 * once, in the constructor, from the AdManager context. When that context is missing, the storage
 * stays null and every method does nothing or returns null. All instance methods are synchronized
 * on the one instance, so saves, loads and removals from different threads run one at a time.
 * Exceptions are caught and printed, so callers see a null or missing result, never an error.
 */
package offerwall.cache;

import android.text.TextUtils;

import app.sdk.controller.AdManager;
import com.lib.ads.base.model.Campaign;
import lib.ads.sdk.base.data.ActivityHolder;
import app.ads.sdk.base.storage.CampaignStorage;
import lib.ads.sdk.base.utils.DebugFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CampaignCache {
    public static final String TAG = "c.l.a.r.b.a";
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    public static CampaignCache instance;
    /**
     * Null when no context was available at construction; each method checks it before use.
     */
    public CampaignStorage storage;

    public CampaignCache() {
        try {
            AdManager adManager = AdManager.getInstance();
            if (adManager.context != null) {
                // The storage is bound to the holder obtained from the manager's context, so the
                // cache only works after AdManager has a context.
                this.storage = CampaignStorage.create(ActivityHolder.getInstance(adManager.context));
            } else if (DebugFlags.DEBUG) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check is repeated inside the class lock so two threads racing on the first call
     * still create only one instance.
     */
    public static CampaignCache getInstance() {
        if (instance == null) {
            try {
                synchronized (CampaignCache.class) {
                    if (instance == null) {
                        instance = new CampaignCache();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    
    /**
     * Only campaign ids are stored under the key. A null or empty list does nothing, and the key is
     * not checked for emptiness here.
     */
    public final synchronized void saveCampaigns(List<Campaign> list, String key) {
        try {
            if (list != null) {
                if (list.size() > 0 && this.storage != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Campaign campaign = (Campaign) it.next();
                        // One saveId call per campaign, so a three-item list makes three calls;
                        // the catch sits outside the loop, so a failure on the second leaves the
                        // first id saved and skips the rest.
                        this.storage.saveId(campaign.id, key);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Returns null for an empty key, a null storage or a null stored result; an empty stored list
     * gives an empty, non-null list.
     */
    public final synchronized List<Campaign> loadCampaigns(String key) {
        List<Campaign> list = null;
        try {
            if (!TextUtils.isEmpty(key) && this.storage != null) {
                List stored = this.storage.load(key);
                if (stored != null) {
                    // The list is assigned before copying, so if an element fails the Campaign
                    // cast, the catch returns the items copied so far rather than null.
                    list = new ArrayList();
                    Iterator it = stored.iterator();
                    while (it.hasNext()) {
                        Campaign campaign = (Campaign) it.next();
                        list.add(campaign);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    
    /**
     * Unlike saveCampaigns, which stores only ids, this stores each whole campaign through
     * saveCampaign; the nested synchronized call is fine because Java locks are re-entrant.
     */
    public final synchronized void saveCampaignsForKey(String key, List<Campaign> list) {
        try {
            if (!TextUtils.isEmpty(key)) {
                if (list != null) {
                    if (list.size() > 0) {
                        for (Campaign campaign : list) {
                            saveCampaign(campaign, key);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public final synchronized void saveCampaign(Campaign campaign, String key) {
        try {
            if (!(this.storage == null || campaign == null || TextUtils.isEmpty(key))) {
                this.storage.save(campaign, key, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public final synchronized void removeCampaign(long campaignId, String key) {
        try {
            // An id of 0 is treated as no campaign, so the call is ignored.
            if (!(this.storage == null || campaignId == 0 || TextUtils.isEmpty(key))) {
                this.storage.delete(campaignId, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            if (DebugFlags.DEBUG) {
            }
        }
    }

    
    public final synchronized List<String> getCampaignKeys(String key) {
        // Null for an empty key or missing storage; otherwise whatever the storage lists for that
        // key.
        return TextUtils.isEmpty(key) ? null : this.storage != null ? this.storage.keys(key) : null;
    }
}
