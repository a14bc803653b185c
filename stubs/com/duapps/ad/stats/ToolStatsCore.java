/*
 * Stand-in for the DU ad SDK's statistics reporter (com.duapps.ad.stats.ToolStatsCore), which is not rebuilt: it
 * reaches no server and writes each event to the log.
 */
package com.duapps.ad.stats;

import android.content.Context;
import android.util.Log;

/** Reports behaviour events. */
public class ToolStatsCore {
    public static ToolStatsCore instance;

    public static synchronized ToolStatsCore getInstance(Context context) {
        if (instance == null) {
            instance = new ToolStatsCore();
        }
        return instance;
    }

    public void reportEvent(String type, String json, int priority) {
        Log.i("ToolStats", type + " " + json);
    }
}
