/*
 * Stand-in for `c.l.a.o.d.a_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.o.d;

/** Holder of the ad-source listener. */
public class a_2 {
    public Listener b;

    /** Told the source type of a reported impression. */
    public interface Listener {
        void a(int sourceType);
    }
}
