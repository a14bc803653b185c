/*
 * Stand-in for `c.l.a.d.c.b.b_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.c.b;

/** Kinds of the SDK's storage folders. */
public enum b_2 {
    MINTEGRAL_OTHER,
    MINTEGRAL_700_APK
}
