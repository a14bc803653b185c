/*
 * Holds one wall record and serializes it as a single JSON object with the keys WallReport uses,
 * plus uid. toJson and toString both go through buildJson, which returns null for a null status or
 * when a JSON put fails.
 */
package app.wall.report.model;

import org.json.JSONObject;

public final class WallStatus implements WallJsonable {
  public String clickId;

  public int adSource;

  public int tabId;

  public String userId;

  public String layerId;

  public int cellId;

  public String rid;

  public static String buildJson(WallStatus status) {
    if (status != null)
      try {
        JSONObject json = new JSONObject();
        json.put("tab_id", status.tabId);
        json.put("layer_id", status.layerId);
        json.put("cell_id", status.cellId);
        // clickId is written under "cid", the same key WallReport uses for the campaign id.
        json.put("cid", status.clickId);
        json.put("uid", status.userId);
        json.put("ad_source", status.adSource);
        json.put("rid_n", status.rid);
        return json.toString();
      } catch (Exception exception) {
        return null;
      }
    return null;
  }

  @Override
  public final String toJson() {
    return buildJson(this);
  }

  @Override
  public final String toString() {
    return buildJson(this);
  }
}
