/*
 * Stand-in for `c.l.a.y.e.h_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.y.e;

import c.l.a.y.e.l.b_2;

/** A URL load; the stand-in reaches no server, so the load reports that the network is off. */
public class h_2 implements Runnable {
    public final b_2 listener;
    public final String url;

    public h_2(b_2 listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        listener.a("network unavailable");
    }
}
