package com.android.phone.monitor.usage;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import core.base.device.common.util.DebugLog;
import core.base.device.monitor.usage.message.MonitorMessages;
import core.base.device.monitor.usage.tracker.AppUsageMonitor;
import core.base.device.monitor.usage.tracker.MobileUsageMonitor;

import com.android.optimize.framework.HSApplication;

public class UsageBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        DebugLog.flush();

        // The listed actions do nothing here. Any other action, including SESSION_START, falls
        // through to the refresh.
        switch (action) {
            case "hs.app.session.SESSION_END": {
                break;
            }
            case "hs.commons.config.CONFIG_CHANGED": {
                break;
            }
            case "android.intent.action.USER_PRESENT": {
                break;
            }
            case "android.net.conn.CONNECTIVITY_CHANGE": {
                break;
            }
            case "android.intent.action.BOOT_COMPLETED": {
                break;
            }
            case "android.intent.action.ACTION_SHUTDOWN": {
                break;
            }
            case "hs.app.session.SESSION_START":
            default: {
                // Refresh app usage and hand the current mobile usage state to the monitor's handler.
                AppUsageMonitor.Holder.INSTANCE.refresh();
                MobileUsageMonitor monitor = MobileUsageMonitor.Holder.INSTANCE;
                // A state update, message 100, is only posted while the mobile monitor is running,
                // has a handler and is enabled. Otherwise the message would have no live receiver.
                if (monitor.running.get()) {
                    Handler handler = monitor.handler;
                    if (handler != null) {
                        boolean enabled = monitor.enabled;
                        if (enabled) {
                            handler.sendMessage(handler.obtainMessage(MonitorMessages.STATE_UPDATE, new MonitorMessages.StateUpdate(monitor.usage, enabled)));
                        }
                    }
                }
                break;
            }
        }

        // Re-enable this receiver if it has been disabled.
        String clsName = UsageBroadcastReceiver.class.getName();
        PackageManager packageMgr = HSApplication.context.getPackageManager();
        int status = packageMgr.getComponentEnabledSetting(new ComponentName(HSApplication.context, clsName));
        if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED == status) {
            packageMgr.setComponentEnabledSetting(new ComponentName(HSApplication.context, clsName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
