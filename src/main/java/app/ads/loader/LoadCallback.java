package app.ads.loader;

import app.sdk.network.http.handler.JsonResponseHandler;

import com.lib.ads.base.model.Campaign;
import com.lib.ads.base.model.CampaignSet;

import java.util.List;

import org.json.JSONObject;

/**
 * Reads the offer-wall campaign server's answer, {"campaigns":[{"id":..,"packageName":..},..]}, as
 * {@link CampaignSet#parse} reads it, and hands the campaigns to a {@link LoadResultTask} on the loader's
 * handler; a failed request fails the load.
 */
public final class LoadCallback extends JsonResponseHandler {
    public final OfferWallCampaignLoader loader;

    public LoadCallback(OfferWallCampaignLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(JSONObject response) {
        List<Campaign> campaigns = CampaignSet.parse(response).campaigns;
        loader.handler.post(new LoadResultTask(loader, campaigns, campaigns));
    }

    @Override
    public void onFailure(String message) {
        loader.fail(message);
    }
}
