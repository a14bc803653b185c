/*
 * Stand-in for `c.l.a.d.c.f.c_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.c.f;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's request queue. */
public class c_2 {
    public Executor a = Executors.newSingleThreadExecutor();

    /** Registers a request before it runs. */
    public void a(Runnable request, Object tag) {
    }
}
