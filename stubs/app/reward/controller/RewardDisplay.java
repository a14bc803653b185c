/*
 * Stand-in for `app.reward.controller.RewardDisplay`, the reward video's controller of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.reward.controller;

import com.lib.ads.base.model.Campaign;
import com.lib.ads.base.model.CampaignSet;

import java.util.List;

/**
 * The reward video of one unit as its campaign load ends: the campaigns it got, the error it got, and
 * whether it is still loading.
 */
public class RewardDisplay {
    public List<Campaign> campaigns;
    public String error;
    public boolean loading = true;

    public static void handleLoadSuccess(RewardDisplay display, CampaignSet set) {
        display.campaigns = set.campaigns;
    }

    public static void handleLoadFailed(RewardDisplay display, String message) {
        display.error = message;
    }

    public static void finishLoad(RewardDisplay display) {
        display.loading = false;
    }
}
