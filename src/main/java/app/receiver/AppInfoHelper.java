package app.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.optimize.framework.HSApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed and running packages of the device.
 */
public class AppInfoHelper {
    /** The installed packages whose process is running, as far as the system shows them. */
    public static List<PackageInfo> getRunningApps(Context context) {
        List<PackageInfo> running = new ArrayList<>();
        for (PackageInfo info : getInstalledPackages()) {
            if (isProcessRunning(info.packageName)) {
                running.add(info);
            }
        }
        return running;
    }

    public static List<PackageInfo> getInstalledPackages() {
        return HSApplication.context.getPackageManager().getInstalledPackages(0);
    }

    /** Whether a process named after the package, or one of its ":suffix" processes, runs. */
    public static boolean isProcessRunning(String packageName) {
        ActivityManager manager = (ActivityManager) HSApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName) || process.processName.startsWith(packageName + ":")) {
                return true;
            }
        }
        return false;
    }
}
