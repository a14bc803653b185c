/*
 * Stand-in for `c.l.a.d.c.h.p`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.c.h;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parameters of an SDK request. */
public class p {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void a(String key, String value) {
        values.put(key, value);
    }
}
