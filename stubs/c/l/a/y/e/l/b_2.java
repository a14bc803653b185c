/*
 * Stand-in for `c.l.a.y.e.l.b_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.y.e.l;

/** Listener of a URL load. */
public interface b_2 {
    void a(String error);
}
