/*
 * Stand-in for `c.l.a.d.f.t`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.f;

import app.ads.sdk.record.RecordListener;

/** Hands the click listener on once the store page is open; the stand-in has no click tracking to tell. */
public class t {
    public static void a(RecordListener listener) {
    }
}
