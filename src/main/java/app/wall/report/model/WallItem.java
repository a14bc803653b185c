/*
 * A Campaign plus its wall placement: cell, layer, ad source and unit.
 */
package app.wall.report.model;

import com.lib.ads.base.model.Campaign;

public class WallItem extends Campaign {
  public int cellId;

  public String layerId;

  public int adSource;

  public String unitId;
}
