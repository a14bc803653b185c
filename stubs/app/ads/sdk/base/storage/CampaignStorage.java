/*
 * Stand-in for `app.ads.sdk.base.storage.CampaignStorage`, the offer wall's campaign store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.storage;

import com.lib.ads.base.model.Campaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.ads.sdk.base.data.ActivityHolder;

/**
 * The offer wall's campaigns of each unit, kept in memory: whole campaigns ({@link #save}, {@link #load})
 * and ids alone ({@link #saveId}, {@link #keys}).
 */
public class CampaignStorage {
    public final Map<String, List<Campaign>> campaigns = new HashMap<>();
    public final Map<String, List<String>> ids = new HashMap<>();

    public static CampaignStorage create(ActivityHolder holder) {
        return new CampaignStorage();
    }

    public void saveId(String id, String unit) {
        List<String> unitIds = ids.computeIfAbsent(unit, u -> new ArrayList<>());
        if (!unitIds.contains(id)) {
            unitIds.add(id);
        }
    }

    /**
     * Keeps the campaign under the unit in place of one with its id.
     */
    public void save(Campaign campaign, String unit, int type) {
        List<Campaign> unitCampaigns = campaigns.computeIfAbsent(unit, u -> new ArrayList<>());
        unitCampaigns.removeIf(kept -> kept.id != null && kept.id.equals(campaign.id));
        unitCampaigns.add(campaign);
    }

    /** The unit's campaigns, or null when none was saved. */
    public List<Campaign> load(String unit) {
        List<Campaign> unitCampaigns = campaigns.get(unit);
        return unitCampaigns == null ? null : new ArrayList<>(unitCampaigns);
    }

    public void delete(long id, String unit) {
        String deleted = String.valueOf(id);
        List<Campaign> unitCampaigns = campaigns.get(unit);
        if (unitCampaigns != null) {
            unitCampaigns.removeIf(kept -> deleted.equals(kept.id));
        }
        List<String> unitIds = ids.get(unit);
        if (unitIds != null) {
            unitIds.remove(deleted);
        }
    }

    /** The ids saved for the unit, or null when none was. */
    public List<String> keys(String unit) {
        List<String> unitIds = ids.get(unit);
        return unitIds == null ? null : new ArrayList<>(unitIds);
    }
}
