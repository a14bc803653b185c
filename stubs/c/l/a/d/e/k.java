/*
 * Stand-in for `c.l.a.d.e.k`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.e;

/** A campaign's creative, with its tracking link. */
public class k {
    public String a;
}
