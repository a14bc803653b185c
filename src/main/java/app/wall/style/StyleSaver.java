/*
 * Stores wall styles from a server response in the key-value store. onResult walks the style_list
 * array and stamps each style with the current time in milliseconds. It then saves the style's
 * JSON text under a key built from the app id and the style's unit id.
 */
package app.wall.style;

import app.sdk.controller.AdManager;
import app.sdk.storage.kv.KeyValueStore;
import lib.ads.sdk.base.utils.DebugFlags;
import app.wall.init.WallInitializer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StyleSaver extends StyleBase {
  public StyleSaver(StyleContext styleContext) {
  }

  @Override
  public final void onFailure(String message) {
    if (DebugFlags.debug) {
      String tag = StyleContext.TAG;
    }
  }

  @Override
  public final void onResult(JSONObject response) {
    try {
      if (response != null) {
        JSONArray styles = response.optJSONArray("style_list");
        if (styles != null && styles.length() > 0)
          for (int i = 0; i < styles.length(); i++) {
            // A non-object element makes the cast throw, which ends the loop and is only printed;
            // styles saved before it stay stored.
            JSONObject style = (JSONObject)styles.get(i);
            if (style != null) {
              String unitId = style.optString("unit_id");
              style.put("current_time", System.currentTimeMillis());
              WallInitializer.getInstance();
              String appId = AdManager.getInstance().getAppId();
              String styleJson = style.toString();
              String key = "wall_style_" + appId + "_" + unitId;
              KeyValueStore.getInstance().put(key, styleJson);
            }
          }
        return;
      }
      if (DebugFlags.debug) {
        String tag = StyleContext.TAG;
      }
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    }
  }
}
