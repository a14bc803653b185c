package app.rover;

import android.content.Context;

import com.lib.ads.base.model.Campaign;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.network.http.HttpResponseCallback;

/**
 * Reads the answer of the find request and starts one {@link RoverTracker} per campaign in it, with the
 * context of {@link RoverManager}. The answer is a JSON object whose {@code data} array lists the
 * campaigns: {@code {"data":[{"id":"c1","click_url":"https://...","reload_flag":1}, ...]}}
 * ({@code reload_flag} 1: the tracker reports the click URL's redirect chain). A body that is not such
 * an object goes to {@link #onError}.
 */
public abstract class RoverCallback extends HttpResponseCallback {

    @Override
    public void onSuccess(Header[] headers, Object content) {
        CampaignList list = new CampaignList();
        list.campaigns = new ArrayList<Campaign>();
        try {
            JSONArray data = new JSONObject((String) content).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                Campaign campaign = new Campaign();
                campaign.id = item.optString("id");
                campaign.clickUrl = item.optString("click_url");
                campaign.reloadFlag = item.optInt("reload_flag");
                list.campaigns.add(campaign);
            }
        } catch (Exception e) {
            onError(e.getMessage());
            return;
        }
        Context context = RoverManager.getInstance().context;
        for (Campaign campaign : list.campaigns) {
            new RoverTracker(campaign, context);
        }
    }
}
