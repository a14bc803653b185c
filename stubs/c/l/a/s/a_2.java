/*
 * Stand-in for `c.l.a.s.a_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.s;

/** A campaign as the click listener sees it. */
public class a_2 {
}
