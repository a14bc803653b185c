/*
 * Holds a reward name and quantity, and turns JSON or cached settings into Reward objects.
 * parseRewards builds a map keyed by id from a JSON array. getReward looks an id up in the current
 * RewardSetting's rewards map and falls back to a one-unit "Virtual Item" default.
 */
package app.reward.model;

import android.text.TextUtils;

import app.sdk.core.reward.setting.RewardSetting;
import app.sdk.core.reward.setting.RewardSettingManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Reward {
    public int amount;
    public String rewardName;

    public Reward(String name, int quantity) {
        rewardName = name;
        amount = quantity;
    }

    /**
     * Returns null for a null or empty array. Each element's "id" becomes the key, so a repeated
     * id keeps only the last entry. If an element is not a JSON object, the loop throws and the
     * exception is caught, so the whole result is null rather than a partial map.
     */
    public static Map<String, Reward> parseRewards(JSONArray jsonarray) {
        if (jsonarray != null && jsonarray.length() > 0) {
            Map hashmap = new HashMap();
            int i = 0;
            try {
                JSONObject jsonobj = null;
                for (; i < jsonarray.length(); ++i) {
                    jsonobj = jsonarray.optJSONObject(i);
                    String name = jsonobj.optString("name");
                    int quantity = jsonobj.optInt("amount");
                    hashmap.put(jsonobj.optString("id"), new Reward(name, quantity));
                }
                return hashmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * An empty id, missing settings, or an id absent from the rewards map all yield a new
     * Reward("Virtual Item", 1). Only an exception thrown before any value is set leaves the
     * result null.
     */
    public static Reward getReward(String s) {
        Reward rw = null;
        try {
            RewardSettingManager.getInstance();
            RewardSetting setting = RewardSettingManager.getRewardSetting();
            if (TextUtils.isEmpty(s)) {
                rw = new Reward("Virtual Item", 1);
            } else if (setting != null) {
                if (setting.rewards != null) {
                    rw = setting.rewards.get(s);
                }
            }
            if (rw == null) {
                rw = new Reward("Virtual Item", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rw;
    }

    @Override
    public final String toString() {
        // Produces, for example, Reward{name='Coin', amount=5}.
        StringBuilder sb = new StringBuilder();
        sb.append("Reward{name='");
        sb.append(rewardName);
        sb.append("', amount=");
        sb.append(amount);
        sb.append('}');
        return sb.toString();
    }
}
