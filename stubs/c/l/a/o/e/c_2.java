/*
 * Stand-in for `c.l.a.o.e.c_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.o.e;

import android.content.Context;

import c.l.a.d.e.a_2;

/** Background report of a clicked campaign; the stand-in reaches no server, so there is nothing to send. */
public class c_2 implements Runnable {
    public final a_2 campaign;

    public c_2(Context context, a_2 campaign) {
        this.campaign = campaign;
    }

    @Override
    public void run() {
    }
}
