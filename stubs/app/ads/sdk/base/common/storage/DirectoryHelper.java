/*
 * Stand-in for `app.ads.sdk.base.common.storage.DirectoryHelper`, the storage folders of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.common.storage;

import com.android.optimize.framework.HSApplication;

import java.io.File;

/**
 * The SDK's storage folders, one per kind under the app's files folder (also named c.l.a.d.c.b.d_2 in the
 * project's files).
 */
public class DirectoryHelper {
    public static String getDirectory(DirType kind) {
        File dir = new File(HSApplication.context.getFilesDir(), kind.name().toLowerCase());
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
