package core.base.device.monitor.usage.tracker;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.android.optimize.framework.HSApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks how long each app has been in the foreground since the monitor started, from UsageStatsManager's
 * events (needs the usage access permission).
 */
public class AppUsageMonitor {
    public static class Holder {
        public static final AppUsageMonitor INSTANCE = new AppUsageMonitor();
    }

    public final AtomicBoolean running = new AtomicBoolean(false);
    public long startTime;
    /** Foreground milliseconds per package since start, as of the last refresh. */
    public final Map<String, Long> foregroundTime = new ConcurrentHashMap<>();

    public void start() {
        if (running.compareAndSet(false, true)) {
            startTime = System.currentTimeMillis();
            foregroundTime.clear();
        }
    }

    public void stop() {
        running.set(false);
    }

    /**
     * Re-reads the events since start: each stretch from moving to the foreground to moving to the
     * background counts, an app already in front at start counts from start, one still in front counts
     * until now. Does nothing while stopped.
     */
    public void refresh() {
        if (!running.get()) {
            return;
        }
        long now = System.currentTimeMillis();
        UsageStatsManager manager = (UsageStatsManager) HSApplication.context.getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = manager.queryEvents(startTime, now);
        Map<String, Long> inFront = new HashMap<>();
        Map<String, Long> totals = new HashMap<>();
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                inFront.put(pkg, event.getTimeStamp());
            } else if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                Long from = inFront.remove(pkg);
                totals.merge(pkg, event.getTimeStamp() - (from == null ? startTime : from), Long::sum);
            }
        }
        for (Map.Entry<String, Long> entry : inFront.entrySet()) {
            totals.merge(entry.getKey(), now - entry.getValue(), Long::sum);
        }
        foregroundTime.clear();
        foregroundTime.putAll(totals);
    }
}
