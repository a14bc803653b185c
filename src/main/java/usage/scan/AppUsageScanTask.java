package usage.scan;

import com.android.phone.common.HSAppUsageInfo;

import app.tasks.TaskScheduler;

import java.util.List;

/**
 * One scan of AppUsageScanner. It runs twice: off the main thread it lists the apps, then, posted to the main thread,
 * it answers the callback if that is still the scanner's.
 */
public final class AppUsageScanTask implements Runnable {
    public final AppUsageScanner scanner;
    public final AppUsageScanner.Callback callback;
    public boolean scanned;
    public List<HSAppUsageInfo> result;
    public String error;

    public AppUsageScanTask(AppUsageScanner scanner, AppUsageScanner.Callback callback) {
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!scanned) {
            try {
                result = AppUsageScanner.listApps();
            } catch (RuntimeException e) {
                error = String.valueOf(e);
            }
            scanned = true;
            TaskScheduler.post(this);
            return;
        }
        if (callback == null || scanner.callback != callback) {
            return;
        }
        scanner.callback = null;
        if (result != null) {
            callback.onSucceeded(result);
        } else {
            callback.onFailed(-1, error);
        }
    }
}
