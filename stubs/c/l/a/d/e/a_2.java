/*
 * Stand-in for `c.l.a.d.e.a_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.e;

/** An ad campaign with its tracking links. */
public class a_2 {
    /** Link reported once when the campaign is shown. */
    public String Z;

    /** Impression link. */
    public String U;

    /** JSON array of further impression links. */
    public String Ea;

    /** Whether the impression was reported. */
    public boolean la;

    /** Source type of the campaign. */
    public int l;

    public k Ua;
}
