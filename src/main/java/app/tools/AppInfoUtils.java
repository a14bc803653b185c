package app.tools;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.optimize.framework.HSApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Names and package names of the apps installed on the device.
 */
public class AppInfoUtils {
    /** The package names of the installed apps that are not system apps, this app left out. */
    public static List<String> getPackageNames() {
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : HSApplication.context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(HSApplication.context.getPackageName())) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    /**
     * The app's label; for a package that is not installed, its package name when packageNameIfUnknown is set,
     * else null.
     */
    public static String getAppName(String packageName, boolean packageNameIfUnknown) {
        PackageManager packageManager = HSApplication.context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageNameIfUnknown ? packageName : null;
        }
    }
}
