package app.common.device;

import com.android.optimize.framework.HSApplication;

/**
 * Facts about this app on the device.
 */
public class AppInfo {
    /** This app's package name. */
    public static String getPackageName() {
        return HSApplication.context.getPackageName();
    }
}
