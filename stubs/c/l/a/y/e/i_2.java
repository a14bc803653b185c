/*
 * Stand-in for `c.l.a.y.e.i_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.y.e;

import c.l.a.d.c.f.c_2;

/** Holds the SDK's request queue. */
public class i_2 {
    public c_2 a = new c_2();

    public static class a_2 {
        public static final i_2 a = new i_2();
    }
}
