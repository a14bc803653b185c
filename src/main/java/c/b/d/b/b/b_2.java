package c.b.d.b.b;

import com.android.optimize.framework.HSApplication;

/**
 * Package information of the running app.
 */
public class b_2 {
    /** This app's package name. */
    public static String a() {
        return HSApplication.context.getPackageName();
    }
}
