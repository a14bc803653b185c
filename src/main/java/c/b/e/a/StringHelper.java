package c.b.e.a;

import android.util.Log;

import app.system.BuildFlags;

/**
 * String helpers of the ad code: joins path parts and logs in debug builds.
 */
public class StringHelper {
    /** The parts joined in order, e.g. a("dir", "/download/.mtg", "apk") gives "dir/download/.mtgapk". */
    public static String a(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Logs the message and its value in debug builds. */
    public static void c(String message, String value) {
        if (BuildFlags.isDebug) {
            Log.d("StringHelper", message + value);
        }
    }
}
