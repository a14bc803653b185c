/*
 * Stand-in for `c.j.a.a.a.b.h_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.j.a.a.a.b;

import java.net.URL;

/** A verification script: its vendor, address and parameters. */
public class h_2 {
    public final String vendor;
    public final URL url;
    public final String parameters;

    public h_2(String vendor, URL url, String parameters) {
        if (url == null) {
            throw new IllegalArgumentException("ResourceURL is null");
        }
        this.vendor = vendor;
        this.url = url;
        this.parameters = parameters;
    }

    public static h_2 a(String vendor, URL url) {
        return new h_2(vendor, url, null);
    }

    public static h_2 a(String vendor, URL url, String parameters) {
        return new h_2(vendor, url, parameters);
    }
}
