package usage.scan;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.optimize.framework.HSApplication;
import com.android.phone.common.HSAppUsageInfo;

import app.tasks.TaskScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the apps that run, or that were used in the last hour and may still run in the background, this app and
 * system apps left out. The scan runs off the main thread; its callback hears on the main thread.
 */
public class AppUsageScanner {
    /** How long ago an app may have been used last to count as recently used, in milliseconds. */
    public static final long RECENT_MILLIS = 60 * 60 * 1000L;

    public interface Callback {
        void onSucceeded(List<HSAppUsageInfo> result);

        void onFailed(int errorCode, String errorMsg);
    }

    /** The callback of the scan under way; null once it has answered or was stopped. */
    public Callback callback;

    /** Starts a scan whose result goes to the callback, unless stop or another scan comes first. */
    public void scan(Callback callback) {
        this.callback = callback;
        TaskScheduler.execute(new AppUsageScanTask(this, callback));
    }

    /** Drops the scan under way: its callback hears nothing. */
    public void stop() {
        callback = null;
    }

    /**
     * The apps with a running process (from ActivityManager) and, with usage access, the apps used in the last hour
     * (from UsageStatsManager), each once; packages that are not installed are left out too. Runs on the calling
     * thread.
     */
    public static List<HSAppUsageInfo> listApps() {
        Context context = HSApplication.context;
        Map<String, HSAppUsageInfo> apps = new LinkedHashMap<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process named "pkg:remote" belongs to pkg when the process lists no packages.
                String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName.split(":")[0]};
                for (String packageName : packages) {
                    addApp(context, apps, packageName, process.pid);
                }
            }
        }
        // Without usage access the list is empty.
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - RECENT_MILLIS, now);
        if (usageStats != null) {
            for (UsageStats stats : usageStats) {
                if (stats.getLastTimeUsed() >= now - RECENT_MILLIS) {
                    addApp(context, apps, stats.getPackageName(), 0);
                }
            }
        }
        return new ArrayList<>(apps.values());
    }

    /** Adds the app, or the process id to the app already listed; pid 0 adds no process. */
    public static void addApp(Context context, Map<String, HSAppUsageInfo> apps, String packageName, int pid) {
        if (packageName.equals(context.getPackageName())) {
            return;
        }
        HSAppUsageInfo app = apps.get(packageName);
        if (app == null) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info;
            try {
                info = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return;
            }
            app = new HSAppUsageInfo(packageName, packageManager.getApplicationLabel(info).toString(), new int[0]);
            apps.put(packageName, app);
        }
        if (pid > 0) {
            app.pids = Arrays.copyOf(app.pids, app.pids.length + 1);
            app.pids[app.pids.length - 1] = pid;
        }
    }
}
