/*
 * Stand-in for `c.l.a.d.c.c.c_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.c.c;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** The ad SDK's image memory cache. */
public class c_2 {
    public static c_2 a = new c_2();

    public final Map<String, Bitmap> images = new HashMap<>();

    /** Empties the cache. */
    public synchronized void a() {
        images.clear();
    }
}
