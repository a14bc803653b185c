/*
 * Stand-in for `app.sdk.core.reward.setting.RewardSetting`, the reward settings of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.core.reward.setting;

import app.reward.model.Reward;

import java.util.Map;

/**
 * The rewards that the reward settings name, by reward id.
 */
public class RewardSetting {
    public Map<String, Reward> rewards;
}
