/*
 * Stand-in for `c.l.a.a_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a;

/** The ad SDK's global state: its debug switch. */
public class a_2 {
    /** Debug output of the ad SDK. */
    public static boolean a;
}
