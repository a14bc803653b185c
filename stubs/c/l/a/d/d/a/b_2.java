/*
 * Stand-in for `c.l.a.d.d.a.b_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.d.a;

/** The user's data-use consent of the ad SDK; the stand-in keeps no consent, so none is granted. */
public class b_2 {
    public static b_2 a() {
        return new b_2();
    }

    public static boolean a(String key) {
        return false;
    }
}
