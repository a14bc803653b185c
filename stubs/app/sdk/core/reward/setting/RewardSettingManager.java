/*
 * Stand-in for `app.sdk.core.reward.setting.RewardSettingManager`, the reward settings store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.core.reward.setting;

import android.content.Context;

import app.reward.model.Reward;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, for this run, the reward settings answered for each unit and the report data answered for each
 * unit and event. The last settings stored are the ones in force: their {@code rewards} array gives
 * {@link #getRewardSetting()}.
 */
public class RewardSettingManager {
    private static final RewardSettingManager INSTANCE = new RewardSettingManager();

    /** Settings text by unit id. */
    public static final Map<String, String> cacheData = new HashMap<>();
    /** Report data text by unit id, then by event name. */
    public static final Map<String, Map<String, String>> reportData = new HashMap<>();
    public static RewardSetting setting;

    public static RewardSettingManager getInstance() {
        return INSTANCE;
    }

    public static RewardSetting getRewardSetting() {
        return setting;
    }

    public static synchronized void saveCacheData(String unitId, String json) {
        cacheData.put(unitId, json);
        RewardSetting parsed = new RewardSetting();
        try {
            parsed.rewards = Reward.parseRewards(new JSONObject(json).optJSONArray("rewards"));
        } catch (JSONException e) {
            return;
        }
        setting = parsed;
    }

    /**
     * Report data is valid when it is a JSON object with at least one key.
     */
    public static boolean isValidData(String json) {
        try {
            return new JSONObject(json).length() > 0;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public synchronized void saveReportData(String unitId, String eventName, String json) {
        Map<String, String> events = reportData.get(unitId);
        if (events == null) {
            events = new HashMap<>();
            reportData.put(unitId, events);
        }
        events.put(eventName, json);
    }

    /**
     * The unit's report data by event name (a copy), empty when none was stored.
     */
    public static synchronized Map<String, String> getReportData(Context context, String unitId) {
        Map<String, String> events = reportData.get(unitId);
        return events == null ? new HashMap<>() : new HashMap<>(events);
    }
}
