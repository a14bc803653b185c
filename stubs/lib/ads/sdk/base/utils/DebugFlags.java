/*
 * Stand-in for `lib.ads.sdk.base.utils.DebugFlags`, the debug switches and logger of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.base.utils;

import android.util.Log;

/**
 * The ad SDK's debug switches under every name its files read them by (the SDK's files also name this
 * class app.util, app.sdk.utils, app.sdk.core.base.utils, app.ads.sdk.base.utils, app.ads.sdk.base.util,
 * app.core.util, com.lib.ads.base.util, com.lib.ads.core.util, lib.ads.app.common.tools and c.l.a.d.f
 * DebugFlags). All are off; the log methods write to the log only when {@link #debug} is on.
 */
public class DebugFlags {
    public static boolean DEBUG;
    public static boolean LOG;
    public static boolean INFO;
    public static boolean EXTRA_VERBOSE;
    public static boolean debug;
    public static boolean verbose;
    public static boolean trace;
    public static boolean debugEnabled;
    public static boolean logEnabled;

    public static void d(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable t) {
        if (debug) {
            Log.e(tag, message, t);
        }
    }

    public static void error(String tag, String message, Throwable t) {
        e(tag, message, t);
    }

    public static void logError(String tag, String message, Throwable t) {
        e(tag, message, t);
    }
}
