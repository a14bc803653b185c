/*
 * Stand-in for `c.j.a.a.a.b.g_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.j.a.a.a.b;

/** The measuring partner: its name and version. */
public class g_2 {
    public final String name;
    public final String version;

    public g_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
