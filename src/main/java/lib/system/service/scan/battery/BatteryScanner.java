package lib.system.service.scan.battery;

import usage.scan.AppUsageScanner;

/**
 * The battery saver's scan: the apps that use battery, being the apps running or used lately in the background
 * (AppUsageScanner).
 */
public class BatteryScanner extends AppUsageScanner {
    public static class Holder {
        public static BatteryScanner INSTANCE = new BatteryScanner();
    }

    /** Starts a scan whose result goes to the callback on the main thread, unless stop comes first. */
    public void start(AppUsageScanner.Callback callback) {
        scan(callback);
    }
}
