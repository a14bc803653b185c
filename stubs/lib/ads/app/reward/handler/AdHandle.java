/*
 * Stand-in for `lib.ads.app.reward.handler.AdHandle`, the reward video ad handle of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.app.reward.handler;

import java.util.Map;

/**
 * The reward video ad of one unit (also named app.sdk.core.offer.loader.AdHandle in the SDK's files):
 * whether it is enabled, and the report data of its unit by event name.
 */
public class AdHandle {
    public boolean enabled;
    public String unitId;
    public Map<String, String> reportData;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public static String getUnitId(AdHandle handle) {
        return handle.unitId;
    }

    public static void setReportData(AdHandle handle, Map<String, String> data) {
        handle.reportData = data;
    }
}
