/*
 * Stand-in for `c.j.a.a.a.b.b_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.j.a.a.a.b;

/** A measurement session of one ad. */
public class b_2 {
    public final c_2 configuration;
    public final d_2 context;

    public b_2(c_2 configuration, d_2 context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static b_2 a(c_2 configuration, d_2 context) {
        return new b_2(configuration, context);
    }
}
