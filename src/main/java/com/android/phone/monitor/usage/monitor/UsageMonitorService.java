package com.android.phone.monitor.usage.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import core.base.device.common.util.DebugLog;
import core.base.device.monitor.usage.tracker.AppUsageMonitor;
import core.base.device.monitor.usage.tracker.MobileUsageMonitor;

import com.android.optimize.framework.HSApplication;

/**
 * Runs start and stop requests for both usage monitors.
 */
public class UsageMonitorService extends Service {
    /**
     * Built when the class loads, so HSApplication.context must already be set.
     */
    public static final String ACTION_PREFIX = HSApplication.context.getPackageName() + "." + UsageMonitorService.class.getName() + ".";
    public static final String ACTION_START_APP_USAGE_MONITOR = ACTION_PREFIX + "ACTION_START_APP_USAGE_MONITOR";
    public static final String ACTION_STOP_APP_USAGE_MONITOR = ACTION_PREFIX + "ACTION_STOP_APP_USAGE_MONITOR";

    public static final String ACTION_START_MOBILE_USAGE_MONITOR = ACTION_PREFIX + "ACTION_START_MOBILE_USAGE_MONITOR";
    public static final String ACTION_STOP_MOBILE_USAGE_MONITOR = ACTION_PREFIX + "ACTION_STOP_MOBILE_USAGE_MONITOR";

    public static void startAppUsageMonitor() {
        Intent startService = new Intent(HSApplication.context, UsageMonitorService.class);
        startService.setAction(ACTION_START_APP_USAGE_MONITOR);
        HSApplication.context.startService(startService);
    }

    /**
     * Stopping also goes through startService. Only the monitor stops; the service keeps running.
     */
    public static void stopAppUsageMonitor() {
        Intent stopService = new Intent(HSApplication.context, UsageMonitorService.class);
        stopService.setAction(ACTION_STOP_APP_USAGE_MONITOR);
        HSApplication.context.startService(stopService);
    }

    public static void startMobileUsageMonitor() {
        Intent startService = new Intent(HSApplication.context, UsageMonitorService.class);
        startService.setAction(ACTION_START_MOBILE_USAGE_MONITOR);
        HSApplication.context.startService(startService);
    }

    public static void stopMobileUsageMonitor() {
        Intent stopService = new Intent(HSApplication.context, UsageMonitorService.class);
        stopService.setAction(ACTION_STOP_MOBILE_USAGE_MONITOR);
        HSApplication.context.startService(stopService);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.log("UsageMonitorService onCreate");
        // Touch both monitors so their singletons are created.
        AppUsageMonitor appUsageMonitor = AppUsageMonitor.Holder.INSTANCE;
        MobileUsageMonitor mobileUsageMonitor = MobileUsageMonitor.Holder.INSTANCE;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored. Unknown actions fall through without effect, and matching
        // ignores case.
        if (null != intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(ACTION_START_APP_USAGE_MONITOR)) {
                AppUsageMonitor.Holder.INSTANCE.start();
            } else if (action.equalsIgnoreCase(ACTION_STOP_APP_USAGE_MONITOR)) {
                AppUsageMonitor.Holder.INSTANCE.stop();
            } else if (action.equalsIgnoreCase(ACTION_START_MOBILE_USAGE_MONITOR)) {
                MobileUsageMonitor.Holder.INSTANCE.start();
            } else if (action.equalsIgnoreCase(ACTION_STOP_MOBILE_USAGE_MONITOR)) {
                MobileUsageMonitor.Holder.INSTANCE.stop();
            }
        }

        // If the process is killed, the last intent is redelivered, so its start or stop is
        // applied again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        DebugLog.flush();
        super.onDestroy();

    }
}
