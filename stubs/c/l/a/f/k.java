/*
 * Stand-in for `c.l.a.f.k`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.f;

import android.content.Context;

import c.l.a.d.e.a_2;

/** Fires a campaign's tracking link; the stand-in reaches no server, so no link is fired. */
public class k {
    public static void a(Context context, a_2 campaign, String unitId, String url, boolean report, boolean once) {
    }

    public static void a(Context context, a_2 campaign, String unitId, String url, boolean report) {
    }
}
