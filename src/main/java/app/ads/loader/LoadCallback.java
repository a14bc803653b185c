package app.ads.loader;

import app.sdk.network.http.handler.JsonResponseHandler;

import com.lib.ads.base.model.Campaign;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the offer-wall campaign server's answer, {"campaigns":[{"id":..,"package_name":..},..]}, and hands
 * the campaigns to a {@link LoadResultTask} on the loader's handler; a failed request fails the load.
 */
public final class LoadCallback extends JsonResponseHandler {
    public final AdLoader2 loader;

    public LoadCallback(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(JSONObject response) {
        List<Campaign> campaigns = new ArrayList<>();
        JSONArray list = response.optJSONArray("campaigns");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            Campaign campaign = new Campaign();
            campaign.id = item.optString("id");
            campaign.packageName = item.optString("package_name");
            campaigns.add(campaign);
        }
        loader.handler.post(new LoadResultTask(loader, campaigns, campaigns));
    }

    @Override
    public void onFailure(String message) {
        loader.fail(message);
    }
}
