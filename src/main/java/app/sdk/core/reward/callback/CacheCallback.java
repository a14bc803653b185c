/*
 * Caches a successful JSON response for one ad unit. The response is stamped with the local time
 * in milliseconds under "current_time" and stored as a string through RewardSettingManager, keyed
 * by the unit id given at construction. A failed request stores nothing.
 */
package app.sdk.core.reward.callback;

import app.sdk.core.base.net.http.callback.JsonResponseHandler;
import lib.ads.sdk.base.utils.DebugFlags;
import app.sdk.core.reward.setting.RewardSettingManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheCallback extends JsonResponseHandler {
    public final String unitId;

    public CacheCallback(CallbackConstants owner, String unitId) {
        this.unitId = unitId;
    }

    @Override
    public final void onRequestFailed(String message) {
        String tag = CallbackConstants.TAG;
        boolean debug = DebugFlags.DEBUG;
    }

    @Override
    public final void onJsonResponse(JSONObject jsonObj) {
        // A null response is ignored, and a JSONException while stamping skips the save.
        if (jsonObj != null) {
            try {
                jsonObj.put("current_time", System.currentTimeMillis());
                RewardSettingManager.getInstance();
                RewardSettingManager.saveCacheData(unitId, jsonObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
