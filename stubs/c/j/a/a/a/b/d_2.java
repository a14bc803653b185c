/*
 * Stand-in for `c.j.a.a.a.b.d_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.j.a.a.a.b;

import java.util.List;

/** Context of a native-ad measurement session: partner, service script and verification scripts. */
public class d_2 {
    public final g_2 partner;
    public final String script;
    public final List<h_2> resources;
    public final String reference;

    public d_2(g_2 partner, String script, List<h_2> resources, String reference) {
        this.partner = partner;
        this.script = script;
        this.resources = resources;
        this.reference = reference;
    }

    public static d_2 a(g_2 partner, String script, List<h_2> resources, String reference) {
        return new d_2(partner, script, resources, reference);
    }
}
