/*
 * Stand-in for `c.l.a.d.f.ReportHelper`, the storage reporter of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.f;

import android.os.Environment;

import app.util.CommonUtils;

/**
 * Free bytes on the phone's external storage, 0 when it is not mounted.
 */
public class ReportHelper {
    public static long getFreeSpace() {
        if (!CommonUtils.isExternalStorageMounted()) {
            return 0;
        }
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
