/*
 * Records campaigns shown on the wall as WallItems and writes them as newline-separated JSON
 * lines. addItems copies the id, source and request notice from each campaign and numbers the
 * cells within each layer. toJson writes one object per item and returns null when the list is
 * empty or a put fails.
 */
package app.wall.report.model;

import com.lib.ads.base.model.Campaign;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class WallReport implements WallJsonable {
  public List<WallItem> items;

  public final void addItems(List<Campaign> campaigns, int tabId, String layerId, String unitId) {
    // campaigns must not be null; an empty list leaves items untouched, possibly still null.
    if (campaigns.size() > 0) {
      if (this.items == null)
        this.items = new ArrayList<WallItem>();
      // With two items already in layer L, adding three campaigns to L gives cell ids 2, 3 and 4,
      // because the count is redone after each add.
      for (int i = 0; i < campaigns.size(); i++) {
        // The cell index is the number of items already in the same layer.
        int cellId = 0;
        for (int j = 0; j < this.items.size(); j++) {
          if (this.items.get(j).layerId.equals(layerId))
            cellId++;
        }
        Campaign camp = campaigns.get(i);
        WallItem wallItem = new WallItem();
        wallItem.tabId = tabId;
        wallItem.layerId = layerId;
        wallItem.unitId = unitId;
        wallItem.id = camp.id;
        wallItem.adSource = camp.source;
        wallItem.cellId = cellId;
        wallItem.requestIdNotice = camp.getRequestIdNotice();
        this.items.add(wallItem);
      }
    }
  }

  @Override
  public final String toJson() {
    try {
      if (this.items != null && this.items.size() > 0) {
        JSONObject json;
        StringBuffer buffer = new StringBuffer();
        for (WallItem wallItem : this.items) {
          json = new JSONObject();
          json.put("tab_id", wallItem.tabId);
          json.put("cid", wallItem.id);
          json.put("ad_source", wallItem.adSource);
          json.put("layer_id", wallItem.layerId);
          json.put("unit_id", wallItem.unitId);
          json.put("cell_id", wallItem.cellId);
          json.put("rid_n", wallItem.getRequestIdNotice());
          buffer.append(json.toString() + "\n");
        }
        return buffer.toString();
      }
      return null;
    } catch (Exception exception) {
      return null;
    }
  }
}
