/*
 * Turns a JSON array of placement entries into PlacementConfig objects, each holding an item id
 * and a timeout read from the entry's id and timeout keys. Null or empty input gives null, and so
 * does any exception while walking the array.
 */
package app.reward.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlacementConfig {
    public int itemId;
    public int timeout;

    /**
     * Missing id or timeout keys read as 0 through optInt, so {"timeout":5} yields itemId 0 and
     * timeout 5.
     */
    public static List<PlacementConfig> parseList(JSONArray jsonarray) {
        if (jsonarray != null && jsonarray.length() > 0) {
            ArrayList arraylist; 
            arraylist = new ArrayList();
            try {
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobj = jsonarray.optJSONObject(i);
                    int id = jsonobj.optInt("id");
                    int timeout = jsonobj.optInt("timeout");
                    PlacementParams placementparams = null;
                    // A params object is optional; when it is absent the config is built with null
                    // params.
                    JSONObject paramJson = jsonobj.optJSONObject("params");
                    if (paramJson != null) {
                        try {
                            String sAppId = paramJson.optString("appId");
                            String sPlacementId = paramJson.optString("placementId");
                            placementparams = new PlacementParams(sAppId, sPlacementId);
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    arraylist.add(new PlacementConfig(id, timeout, placementparams));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure part way through drops the entries already parsed rather than
                // returning a partial list.
                arraylist = null;
            }
            return arraylist;
        }
        return null;
    }

    public PlacementConfig(int id, int timeout, PlacementParams params) {
        itemId = id;
        this.timeout = timeout;
    }
}
