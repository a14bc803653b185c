package common.boost.memory.clean.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;

import com.android.optimize.framework.HSApplication;
import com.android.phone.clean.memory.HSAppMemory;
import com.android.phone.common.HSAppUsageInfo;

import app.tasks.TaskScheduler;
import usage.scan.AppUsageScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps running or used lately in the background with the memory their processes use, and stops apps with
 * ActivityManager.killBackgroundProcesses. The work runs off the main thread; listeners hear on the main thread.
 */
public class MemoryManager {
    public static class Holder {
        public static MemoryManager INSTANCE = new MemoryManager();
    }

    public interface ScanListener {
        /** The apps found, each with its memory, and their memory together, in bytes. */
        void onScanFinished(List<HSAppMemory> apps, long totalSize);

        void onScanFailed(int errorCode, String errorMsg);
    }

    public interface CleanCallback {
        /** The apps stopped and the memory they used, in bytes. */
        void onCleanFinished(List<HSAppMemory> apps, long freedSize);
    }

    /** Listeners of the scans under way; each hears its own scan once, unless removed before. */
    public final List<ScanListener> scanListeners = new ArrayList<>();

    /** Starts a scan whose result goes to the listener on the handler's thread, or the main thread when it is null. */
    public void startScan(ScanListener listener, Handler handler) {
        scanListeners.add(listener);
        TaskScheduler.execute(new MemoryScanTask(this, listener, handler));
    }

    public void removeScanListener(ScanListener listener) {
        scanListeners.remove(listener);
    }

    /** Stops the apps; the callback, if any, hears on the main thread when they are stopped. */
    public void clean(List<HSAppMemory> apps, CleanCallback callback) {
        TaskScheduler.execute(new MemoryCleanTask(new ArrayList<>(apps), callback));
    }

    /** The apps of AppUsageScanner.listApps with the memory of their processes. Runs on the calling thread. */
    public static List<HSAppMemory> scanApps() {
        ActivityManager activityManager = (ActivityManager) HSApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<HSAppMemory> apps = new ArrayList<>();
        for (HSAppUsageInfo info : AppUsageScanner.listApps()) {
            long size = 0;
            // Null when the system gives no answer, as under a test's stand-in for it.
            Debug.MemoryInfo[] memoryInfos = info.pids.length > 0 ? activityManager.getProcessMemoryInfo(info.pids) : null;
            if (memoryInfos != null) {
                for (Debug.MemoryInfo memoryInfo : memoryInfos) {
                    // Total PSS is in kilobytes.
                    size += memoryInfo.getTotalPss() * 1024L;
                }
            }
            apps.add(new HSAppMemory(info.b(), info.a(), size));
        }
        return apps;
    }

    /** Stops each app's background processes; returns the memory they used, in bytes. Runs on the calling thread. */
    public static long stopApps(List<HSAppMemory> apps) {
        ActivityManager activityManager = (ActivityManager) HSApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        long freed = 0;
        for (HSAppMemory app : apps) {
            activityManager.killBackgroundProcesses(app.b());
            freed += app.c();
        }
        return freed;
    }
}
