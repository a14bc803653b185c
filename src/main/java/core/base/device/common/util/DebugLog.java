package core.base.device.common.util;

import android.util.Log;

/**
 * Debug log of the usage monitors: lines are kept until {@link #flush()} writes them to Logcat.
 */
public class DebugLog {
    public static final String TAG = "DebugLog";
    public static final StringBuilder pending = new StringBuilder();

    /** Keeps a line for the next flush. */
    public static synchronized void log(String line) {
        pending.append(line).append('\n');
    }

    /** Writes the kept lines to Logcat and forgets them. */
    public static synchronized void flush() {
        if (pending.length() > 0) {
            Log.d(TAG, pending.toString());
            pending.setLength(0);
        }
    }
}
