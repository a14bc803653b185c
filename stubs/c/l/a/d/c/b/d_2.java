/*
 * Stand-in for `c.l.a.d.c.b.d_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.c.b;

import com.android.optimize.framework.HSApplication;

import java.io.File;

/** The SDK's storage folders, one per kind under the app's files folder. */
public class d_2 {
    public static String b(b_2 kind) {
        File dir = new File(HSApplication.context.getFilesDir(), kind.name().toLowerCase());
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
