/*
 * Stand-in for `c.j.a.a.a.a_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.j.a.a.a;

import android.content.Context;

/** Entry of the measurement SDK: whether it is active, and its activation. */
public class a_2 {
    public static boolean active;

    public static boolean b() {
        return active;
    }

    public static String a() {
        return "1.0";
    }

    public static boolean a(Context context) {
        active = context != null;
        return active;
    }
}
