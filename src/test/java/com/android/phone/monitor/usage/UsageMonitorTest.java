/*
 * Tests the app-usage and mobile-usage monitors, which are process-wide singletons, in two ways:
 * through UsageMonitorService's static start and stop calls, and through a session-start
 * broadcast. Robolectric only records startService intents, so deliverStartedService takes the
 * next one and runs it in a built service. Each static call must therefore be followed by exactly
 * one delivery, in the same order. The second test seeds traffic counters and usage events through
 * shadows, starts both monitors, and checks what a SESSION_START broadcast leaves in their fields.
 */
package com.android.phone.monitor.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.android.phone.monitor.usage.monitor.UsageMonitorService;

import core.base.device.monitor.usage.tracker.AppUsageMonitor;
import core.base.device.monitor.usage.tracker.MobileUsageMonitor;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class UsageMonitorTest {
    /**
     * Shared singletons rather than fresh objects, so their state would carry into later tests if
     * the method below did not stop them.
     */
    AppUsageMonitor apps = AppUsageMonitor.Holder.INSTANCE;
    MobileUsageMonitor mobile = MobileUsageMonitor.Holder.INSTANCE;

    @After
    public void stopMonitors() {
        apps.stop();
        mobile.stop();
    }

    /** Hands the next startService intent to the service, as Android would. */
    static void deliverStartedService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        // Fails early if the manifest declares no service that matches the intent.
        assertTrue(app.getPackageManager().resolveService(intent, 0) != null);
        // Flags 0 and startId 1, as for a first plain start.
        Robolectric.buildService(UsageMonitorService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void serviceStartsAndStopsTheMonitors() {
        UsageMonitorService.startAppUsageMonitor();
        deliverStartedService();
        UsageMonitorService.startMobileUsageMonitor();
        deliverStartedService();
        assertTrue(apps.running.get());
        assertTrue(mobile.running.get());

        UsageMonitorService.stopAppUsageMonitor();
        deliverStartedService();
        UsageMonitorService.stopMobileUsageMonitor();
        deliverStartedService();
        assertFalse(apps.running.get());
        assertFalse(mobile.running.get());
    }

    @Test
    public void sessionStartRefreshesAppUsageAndSendsMobileState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // These are the baseline counters the mobile monitor reads when it starts: 1000 bytes
        // received and 500 sent.
        ShadowTrafficStats.setMobileRxBytes(1000);
        ShadowTrafficStats.setMobileTxBytes(500);
        apps.start();
        mobile.start();
        // Event times are placed relative to apps.startTime, foreground at +1 ms and background at
        // +6 ms, so the expected foreground time is 5 ms.
        long t = apps.startTime;
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent("com.example.game", t + 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usm).addEvent("com.example.game", t + 6, UsageEvents.Event.MOVE_TO_BACKGROUND);
        // Only received bytes grow, by 3000, so the expected usage is (4000 + 500) - (1000 + 500)
        // = 3000.
        ShadowTrafficStats.setMobileRxBytes(4000);
        // Moves the main looper clock a minute ahead so delayed work runs; the short real sleep
        // gives background threads time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Thread.sleep(10);
        ComponentName receiver = new ComponentName(context, UsageBroadcastReceiver.class);
        // Disabling the receiver first lets the last assertion show that handling the broadcast
        // turned it back on.
        context.getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);

        context.sendBroadcast(new Intent("hs.app.session.SESSION_START"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Long.valueOf(5), apps.foregroundTime.get("com.example.game"));
        assertEquals(3000, mobile.state.usage);
        assertTrue(mobile.state.enabled);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(receiver));
    }
}
