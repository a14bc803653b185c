/*
 * Stand-in for `c.l.a.o.c.t`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.o.c;

import java.util.Map;

/** Per-run record of the links already reported, with their first report time. */
public class t {
    public static Map<String, Long> c_4;
}
