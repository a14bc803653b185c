/*
 * Builds an appwall analytics event as JSON text with a fixed category and label plus an action.
 * The value is either a nested object holding unit and app ids or a plain string.
 */
package app.wall.report;

import lib.ads.sdk.base.utils.DebugFlags;

import org.json.JSONObject;

public class ReportJson {
  public static final String TAG = "d";

  public static String buildAd(String action, String unitId, String appId) {
    JSONObject event = new JSONObject();
    try {
      event.put("category", "appwall");
      event.put("action", action);
      event.put("label", "wall");
      JSONObject value = new JSONObject();
      value.put("unit_id", unitId);
      value.put("app_id", appId);
      event.put("value", value);
    } catch (Exception exception) {
      if (DebugFlags.debug) {
        String tag = TAG;
      }
    }
    return event.toString();
  }

  public static String buildEvent(String action, String value) {
    JSONObject event = new JSONObject();
    try {
      event.put("category", "appwall");
      event.put("action", action);
      // Here the value stays a raw string, such as the newline-joined report lines from the
      // dispatcher.
      event.put("value", value);
      event.put("label", "wall");
    } catch (Exception exception) {
      if (DebugFlags.debug) {
        String tag = TAG;
      }
    }
    return event.toString();
  }
}
