/*
 * Stand-in for `app.reward.controller.RewardLoader`, the reward video's campaign load of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.reward.controller;

import app.reward.load.CampaignLoader;

/**
 * Reads the campaign answer of a unit's reward video (mode 0: campaigns, 1: offers) for its owner.
 */
public class RewardLoader extends CampaignLoader {
    public final RewardDisplay owner;

    public RewardLoader(RewardDisplay owner, String unitId, int mode) {
        this.owner = owner;
        this.unitId = unitId;
        this.mode = mode;
    }
}
