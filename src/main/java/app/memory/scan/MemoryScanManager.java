package app.memory.scan;

import usage.scan.AppUsageScanner;

/**
 * The memory boost's scan: the apps running or used lately in the background (AppUsageScanner).
 */
public class MemoryScanManager extends AppUsageScanner {
    public static class Holder {
        public static MemoryScanManager instance = new MemoryScanManager();
    }
}
