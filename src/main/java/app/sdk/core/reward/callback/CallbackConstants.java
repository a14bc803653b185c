/*
 * Holds the log tag string that CacheCallback reads on a failed request.
 */
package app.sdk.core.reward.callback;

public class CallbackConstants {
    public static final String TAG = "c.l.a.y.b.c";
}
