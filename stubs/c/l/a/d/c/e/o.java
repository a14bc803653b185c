/*
 * Stand-in for `c.l.a.d.c.e.o`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.c.e;

import android.content.Context;
import android.util.Log;

/** Reporter of the SDK's ad events; the stand-in reaches no server and writes them to the log. */
public class o {
    public final Context context;

    public o(Context context) {
        this.context = context;
    }

    public void b(String unitId, String adId, String adFormat, String message) {
        Log.i("AdReport", unitId + " " + adId + " " + adFormat + " " + message);
    }
}
