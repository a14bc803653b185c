/*
 * Stand-in for `c.l.a.s.k`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.s;

/** Listener of a campaign's click, redirect and download steps. */
public interface k {
    void a(a_2 campaign);

    void a(a_2 campaign, String message);

    void a(int state);

    boolean b();

    void b(a_2 campaign);

    void b(a_2 campaign, String message);

    void c(a_2 campaign);

    void c(a_2 campaign, String message);

    void d(a_2 campaign);
}
