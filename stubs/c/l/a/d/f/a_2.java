/*
 * Stand-in for `c.l.a.d.f.a_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.f;

/** Body encoding of the SDK's report requests; the stand-in sends no reports and leaves the text as it is. */
public class a_2 {
    public static String b(String text) {
        return text;
    }
}
