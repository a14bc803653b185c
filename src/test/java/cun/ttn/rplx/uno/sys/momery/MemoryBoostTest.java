/*
 * Tests of the memory boost in Memory0FasterActivity, set up with fake installed packages, running
 * processes and daily usage stats. The screen starts on fragment 1 and scans in work queued on
 * TaskScheduler.executor, whose results are posted to the main looper. answer waits for that work
 * and then runs those posts. Each package to stop is recorded by KillRecorder. After the scan the
 * screen moves to fragment 100 and, on success only, stores the clean time; 3000 ms later it moves
 * to fragment 101.
 */
package cun.ttn.rplx.uno.sys.momery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import app.tasks.TaskScheduler;
import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryBoostTest.KillRecorder.class)
public class MemoryBoostTest {
    /** Robolectric's ActivityManager shadow, keeping every package passed to killBackgroundProcesses, not only the last. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static, so it outlives a test and is cleared at the start. A CopyOnWriteArrayList, so
         * adds from another thread are seen by the test's reads.
         */
        public static final List<String> killed = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            // Records without calling super, which keeps each package in call order, duplicates
            // included.
            killed.add(packageName);
        }
    }

    /**
     * Registers a package with the given ApplicationInfo flags; FLAG_SYSTEM marks it as a system
     * app.
     */
    static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Replaces the whole list of running processes that ActivityManager reports.
     */
    static void runningApps(RunningAppProcessInfo... processes) {
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(manager).setProcesses(Arrays.asList(processes));
    }

    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the background work queued so far, then runs what it posted to the main looper. */
    static void answer() throws Exception {
        TaskScheduler.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boostStopsTheBackgroundAppsShowsSuccessStoresTheTimeAndBackLeavesOnlyAfter() throws Exception {
        KillRecorder.killed.clear();
        String self = RuntimeEnvironment.getApplication().getPackageName();
        install("com.game", 0);
        install("com.chat", 0);
        install("com.maps", 0);
        install("com.android.phone", ApplicationInfo.FLAG_SYSTEM);
        // com.game is found through its package list, and com.chat only by its process name
        // com.chat:push with no packages. The system app and this app itself must survive, so only
        // game and chat are expected to be stopped from this list.
        runningApps(new RunningAppProcessInfo("com.game", 101, new String[]{"com.game"}),
                new RunningAppProcessInfo("com.chat:push", 102, null),
                new RunningAppProcessInfo("com.android.phone", 103, new String[]{"com.android.phone"}),
                new RunningAppProcessInfo(self, 104, new String[]{self}));
        long now = System.currentTimeMillis();
        UsageStatsManager usage = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class);
        // com.maps is not running but was used a minute ago, so the daily usage stats make it the
        // third package to stop.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.maps").setFirstTimeStamp(now - 60000).setLastTimeStamp(now).setLastTimeUsed(now - 60000).build());

        Memory0FasterActivity activity = Robolectric.buildActivity(Memory0FasterActivity.class).setup().get();
        // Fragment 1 is the scan.
        assertEquals(1, activity.currentFragmentId);
        run(2000);
        answer();
        // Back during the scan is ignored.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Polls in 100 ms steps, up to 50 steps or 5000 ms, until fragment 100 appears.
        for (int i = 0; i < 50 && activity.currentFragmentId != 100; i++) run(100);
        answer();

        assertEquals(100, activity.currentFragmentId);
        assertEquals(Arrays.asList("com.game", "com.chat", "com.maps"), new ArrayList<>(KillRecorder.killed));
        assertEquals("Memory boosted", ((TextView) activity.findViewById(R.id.common_done_before_tv)).getText().toString());
        // Only a successful boost stores the clean time.
        assertTrue(CommonUtils.wasMemoryCleanedRecently());
        run(3000);
        assertEquals(101, activity.currentFragmentId);
        // Back is honoured once fragment 101 is showing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedScanMovesOnToSuccessAfterItsDelayWithoutStoringATime() throws Exception {
        // A process with neither name nor packages makes the scan fail.
        runningApps(new RunningAppProcessInfo());
        Memory0FasterActivity activity = Robolectric.buildActivity(Memory0FasterActivity.class).setup().get();
        run(2000);
        answer();
        // After a failed scan the screen stays on fragment 1 for 1900 ms and moves to 100 by 2000
        // ms, without storing a clean time.
        run(1900);
        assertEquals(1, activity.currentFragmentId);
        run(100);
        assertEquals(100, activity.currentFragmentId);
        assertFalse(CommonUtils.wasMemoryCleanedRecently());
    }
}
