/*
 * Stand-in for `c.l.a.d.c.g.c_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.c.g;

import java.util.concurrent.ThreadFactory;

/** Makes the SDK's worker threads. */
public class c_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, "ad-sdk");
    }
}
