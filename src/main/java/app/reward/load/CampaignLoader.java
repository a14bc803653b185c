/*
 * Turns a campaign-request response into a load result for the owner of the RewardLoader that this
 * callback must also be. The mode field picks which part of the parsed CampaignSet counts as
 * success. A success reports the ad count, and anything else goes through onLoadFailed, which
 * tells RewardDisplay of the failure and then finishes the load. Network errors take the same
 * failure path with code 0.
 */
package app.reward.load;

import com.lib.ads.base.model.CampaignSet;
import com.lib.ads.base.net.http.callback.RequestCallback;
import lib.ads.sdk.base.utils.DebugFlags;
import app.reward.controller.RewardDisplay;
import app.reward.controller.RewardLoader;

import common.text.StringConcat;

import org.json.JSONObject;

public abstract class CampaignLoader extends RequestCallback {
    /**
     * Selects the success rule in onResponse: 0 needs a non-empty campaigns list and 1 a non-empty
     * offers list. Any other value makes onResponse do nothing at all.
     */
    public int mode;
    public String unitId;

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        boolean loadSuccess = false;
        switch (mode) {
            case 0: {
                // optInt gives 0 when the key is missing, and only 1 counts as success. For
                // example, status 1 with three campaigns reports 3 and skips onLoadFailed, while
                // status 0 leads to onLoadFailed(0, msg).
                int status = jsonObject.optInt("status");
                if (1 == status) {
                    setResponseTime(System.currentTimeMillis());
                    CampaignSet campaigns =
                            CampaignSet.parse(jsonObject.optJSONObject("data"), unitId);
                    if (campaigns != null && campaigns.campaigns != null && campaigns.campaigns.size() > 0) {
                        // The cast throws ClassCastException unless the concrete subclass is a
                        // RewardLoader; onLoadFailed relies on the same cast.
                        RewardLoader loader = (RewardLoader) this;
                        // If handleLoadSuccess throws, the owner is told of a failure, but the
                        // count is still reported and loadSuccess is still set, so onLoadFailed
                        // does not run a second time.
                        try {
                            boolean info = DebugFlags.INFO;
                            RewardDisplay.handleLoadSuccess(loader.owner, campaigns);
                        } catch (Exception e) {
                            e.printStackTrace();
                            boolean info = DebugFlags.INFO;
                            RewardDisplay.handleLoadFailed(loader.owner, "Exception after load success");
                            RewardDisplay.finishLoad(loader.owner);
                        }
                        reportAdCount(campaigns.campaigns.size());
                        loadSuccess = true;
                    }
                }
                if (!loadSuccess) {
                    onLoadFailed(status, jsonObject.optString("msg"));
                }
                break;
            }
            case 1: {
                int status = jsonObject.optInt("status");
                if (1 == status) {
                    setResponseTime(System.currentTimeMillis());
                    CampaignSet campaigns =
                            CampaignSet.parse(jsonObject.optJSONObject("data"), unitId);
                    // Mode 1 only counts offers and does not call RewardDisplay on success.
                    if (campaigns != null && campaigns.offers != null && campaigns.offers.size() > 0) {
                        reportAdCount(campaigns.offers.size());
                        loadSuccess = true;
                    }
                }
                if (!loadSuccess) {
                    onLoadFailed(status, jsonObject.optString("msg"));
                }
                break;
            }
        }
    }

    @Override
    public final void onError(String response) {
        StringConcat.concat("errorCode = ", response);
        boolean debug = DebugFlags.DEBUG;
        // The error text serves as the message, and the code is fixed at 0, the same as a missing
        // status.
        onLoadFailed(0, response);
    }

    public final void onLoadFailed(int errorCode, String errorMsg) {
        RewardLoader loader = (RewardLoader) this;
        boolean debug = DebugFlags.DEBUG;
        String message = "onLoadCompaginFailed load failed errorCode:" + errorCode + " msg:" + errorMsg;
        boolean info = DebugFlags.INFO;
        RewardDisplay.handleLoadFailed(loader.owner, errorMsg);
        RewardDisplay.finishLoad(loader.owner);
    }
}
