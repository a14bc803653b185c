/*
 * Stand-in for `c.l.a.d.d.b_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.d;

import com.android.optimize.framework.HSApplication;

/** The ad SDK's context: it runs inside this app's package. */
public class b_2 {
    public static final b_2 INSTANCE = new b_2();

    public static b_2 b() {
        return INSTANCE;
    }

    /** The package name the SDK runs in. */
    public String a() {
        return HSApplication.context.getPackageName();
    }
}
