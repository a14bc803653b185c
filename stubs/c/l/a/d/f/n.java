/*
 * Stand-in for `c.l.a.d.f.n`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.f;

import android.util.Log;

/** The ad SDK's error log. */
public class n {
    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
