/*
 * Stand-in for Flurry Analytics (com.flurry.android.FlurryAgent), which is not rebuilt: it reaches no server and
 * writes each event to the log inside the session the caller opens.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Analytics sessions and events. */
public final class FlurryAgent {
    public static int openSessions;

    public static synchronized void onStartSession(Context context) {
        openSessions++;
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.i("Flurry", eventName + " " + parameters);
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
    }
}
