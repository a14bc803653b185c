/*
 * Handles the JSON reply to a report request for one ad unit and event. A reply that passes
 * RewardSettingManager.isValidData is stamped with "current_time" and saved under the unit id and
 * event name. The stored report data for the handler's unit is then read back and attached to that
 * handler's ad handle.
 */
package app.sdk.core.reward.callback;

import android.text.TextUtils;

import app.sdk.controller.AdManager;
import app.sdk.core.base.net.http.callback.JsonResponseHandler;
import lib.ads.app.reward.handler.AdHandle;
import app.sdk.core.offer.loader.ReportResultHandler;
import app.sdk.core.reward.setting.RewardSettingManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportCallback extends JsonResponseHandler {
    public final String eventName;
    public final ResultHandler handler;
    public final String unitId;

    @Override
    public final void onRequestFailed(String message) {
        TextUtils.isEmpty(message);
    }

    @Override
    public final void onJsonResponse(JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (RewardSettingManager.isValidData(jsonObj.toString())) {
                    jsonObj.put("current_time", System.currentTimeMillis());
                    RewardSettingManager.getInstance().saveReportData(unitId, eventName, jsonObj.toString());
                    // The handler must be a ReportResultHandler, because only JSONException is
                    // caught and any other handler type makes this cast throw out of the method.
                    // The read-back below runs after the save above.
                    ReportResultHandler resultHandler = (ReportResultHandler) handler;
                    RewardSettingManager.getInstance();
                    AdHandle.setReportData(resultHandler.handle, RewardSettingManager.getReportData(AdManager.getInstance().getContext(), AdHandle.getUnitId(resultHandler.handle)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public ReportCallback(CallbackConstants owner, String unitId, String eventName, ResultHandler handler) {
        this.unitId = unitId;
        this.eventName = eventName;
        this.handler = handler;
    }
}
