package cun.ttn.rplx.uno.sys.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.base.core.common.feature.util.CacheStore;
import app.tasks.TaskScheduler;
import app.util.CommonUtils;

import lib.system.service.scan.battery.BatteryScanner;
import usage.scan.AppUsageScanner;

import cun.ttn.rplx.uno.sys.R;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The battery saver and its popup, from the manifest's activities, with apps and a battery level seeded. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs the user apps and gives each a running process. */
    static void runApps(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String pkg : packages) {
            install(pkg);
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 100 + processes.size(), new String[]{pkg}));
        }
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    /** Installs a user app, labelled with the package's last part. */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Lets the screen run for the time, drawing a frame every 100 ms as a screen would. */
    static void run(Activity activity, long millis) throws InterruptedException {
        for (long ms = 0; ms < millis; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            View decor = activity.getWindow().getDecorView();
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Runs the screen until the condition holds, for at most 10 s. */
    static void runUntil(Activity activity, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            run(activity, 100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the TextView. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value stored under "XCache". */
    static Object cached() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(CacheStore.of(app()).cacheDir.getFile("XCache")))) {
            return in.readObject();
        }
    }

    /** Opens the saver, gives its window focus and runs its scan until the result shows. */
    static BattOptimActivity scan() throws InterruptedException {
        ActivityController<BattOptimActivity> controller = Robolectric.buildActivity(BattOptimActivity.class).setup();
        controller.windowFocusChanged(true);
        View scanning = controller.get().findViewById(R.id.battery_optimize_scan);
        runUntil(controller.get(), () -> scanning.getVisibility() == View.GONE);
        return controller.get();
    }

    @Test
    public void saverListsTheAppsWithTheHoursLeftThenStopsCachesAndCountsThem() throws Exception {
        runApps("com.example.game", "com.example.chat");
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 75));
        BattOptimActivity activity = scan();
        assertEquals(1, activity.currentFragmentId);
        assertEquals("9h", text(activity, R.id.battery_optimize_result_tv_info));
        assertEquals(2, activity.scanFragment.resultAdapter.nodes.size());
        assertEquals(3, activity.scanFragment.resultAdapter.getItemCount());

        activity.findViewById(R.id.battery_optimize_result_btn_optimize).performClick();
        runUntil(activity, () -> activity.currentFragmentId == 100);
        assertEquals("2 apps optimized", text(activity, R.id.common_done_before_tv));
        assertEquals(Arrays.asList("com.example.game", "com.example.chat"), cached());
        assertEquals("com.example.chat", shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        assertTrue(CommonUtils.wasBatteryCheckedRecently());
        runUntil(activity, () -> activity.currentFragmentId == 101);
    }

    @Test
    public void onlyTheAppsLeftSelectedAreStoppedAndCachedAndTheButtonNeedsOne() throws Exception {
        runApps("com.example.game", "com.example.chat");
        BattOptimActivity activity = scan();
        RecyclerView list = activity.findViewById(R.id.fragment_battery_optimize_result_rv);
        View button = activity.findViewById(R.id.battery_optimize_result_btn_optimize);
        list.getChildAt(2).findViewById(R.id.item_common_result_child_size).performClick();
        list.getChildAt(1).findViewById(R.id.item_common_result_child_size).performClick();
        assertEquals(View.INVISIBLE, button.getVisibility());
        list.getChildAt(1).findViewById(R.id.item_common_result_child_size).performClick();
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        run(activity, 500);
        assertEquals(Arrays.asList("com.example.game"), cached());
        assertEquals("com.example.game", shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }

    @Test
    public void withNoAppRunningTheInstalledAppsAreListedAndTheLevelDefaultsToHalf() throws Exception {
        install("com.example.notes");
        BattOptimActivity activity = scan();
        assertEquals("6h", text(activity, R.id.battery_optimize_result_tv_info));
        assertEquals("com.example.notes", activity.scanFragment.resultAdapter.nodes.iterator().next().child.packageName);
        assertEquals(1, activity.scanFragment.resultAdapter.nodes.size());
    }

    @Test
    public void popupCountsTheDrainingAppsAndOpensTheSaverAtItsOptimiseStep() throws Exception {
        runApps("com.example.game", "com.example.chat");
        BatOptimActivity popup = Robolectric.buildActivity(BatOptimActivity.class).setup().get();
        assertEquals(View.INVISIBLE, popup.resultLayout.getVisibility());
        assertTrue(popup.spinAnimation.hasStarted());
        runUntil(popup, () -> popup.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, popup.progressLayout.getVisibility());
        assertEquals("2 apps are draining the battery", text(popup, R.id.tv_battery_optimization_count));

        popup.findViewById(R.id.btn_battery_optimization_optimization).performClick();
        assertTrue(popup.isFinishing());
        Intent intent = shadowOf(popup).getNextStartedActivity();
        assertEquals(BattOptimActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("battery_optimization_count", 0));
        BattOptimActivity saver = Robolectric.buildActivity(BattOptimActivity.class, intent).setup().get();
        assertEquals(2, saver.currentFragmentId);
        runUntil(saver, () -> saver.currentFragmentId == 100);
        assertEquals("2 apps optimized", text(saver, R.id.common_done_before_tv));

        BatOptimActivity cancelled = Robolectric.buildActivity(BatOptimActivity.class).setup().get();
        cancelled.findViewById(R.id.tv_battery_optimization_cancel).performClick();
        assertTrue(cancelled.isFinishing());
    }

    /** Holds the scan thread until the returned latch is counted down, so a test decides when the scan answers. */
    static CountDownLatch holdScans() {
        CountDownLatch hold = new CountDownLatch(1);
        TaskScheduler.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return hold;
    }

    /** Lets the held scans run, and delivers their answers. */
    static void releaseScans(CountDownLatch hold) throws Exception {
        hold.countDown();
        TaskScheduler.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeMidScanScansAgainOnReturnAndTheResultShows() throws Exception {
        runApps("com.example.game", "com.example.chat");
        CountDownLatch hold = holdScans();
        ActivityController<BattOptimActivity> controller = Robolectric.buildActivity(BattOptimActivity.class).setup();
        controller.pause().stop();
        releaseScans(hold);
        controller.restart().resume();
        releaseScans(hold);
        // The sweep runs until the scan answers, so the answer must be in before the focus starts it.
        assertEquals(1, controller.get().scanFragment.appItems.size());
        controller.windowFocusChanged(true);
        View scanning = controller.get().findViewById(R.id.battery_optimize_scan);
        runUntil(controller.get(), () -> scanning.getVisibility() == View.GONE);
        assertEquals(2, controller.get().scanFragment.resultAdapter.nodes.size());
    }

    @Test
    public void aFailedScanListsTheInstalledAppsInTheSaverAndCountsThemInThePopup() throws Exception {
        install("com.example.notes");
        CountDownLatch hold = holdScans();
        ActivityController<BattOptimActivity> controller = Robolectric.buildActivity(BattOptimActivity.class).setup();
        AppUsageScanner.Callback saverScan = BatteryScanner.Holder.INSTANCE.callback;
        BatOptimActivity popup = Robolectric.buildActivity(BatOptimActivity.class).setup().get();
        AppUsageScanner.Callback popupScan = BatteryScanner.Holder.INSTANCE.callback;
        BatteryScanner.Holder.INSTANCE.stop();
        releaseScans(hold);

        saverScan.onFailed(-1, "no usage access");
        controller.windowFocusChanged(true);
        View scanning = controller.get().findViewById(R.id.battery_optimize_scan);
        runUntil(controller.get(), () -> scanning.getVisibility() == View.GONE);
        assertEquals("com.example.notes", controller.get().scanFragment.resultAdapter.nodes.iterator().next().child.packageName);

        popupScan.onFailed(-1, "no usage access");
        runUntil(popup, () -> popup.resultLayout.getVisibility() == View.VISIBLE);
        assertTrue(popup.appCount >= 8 && popup.appCount <= 14);
        assertEquals(Arrays.asList("com.example.notes"), cached());
        popup.findViewById(R.id.btn_battery_optimization_optimization).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void optimiseStepWithNothingCachedReportsDoneAndClosingItBeforeItsReplayStartsIsFine() throws Exception {
        Intent intent = new Intent(app(), BattOptimActivity.class)
                .putExtra("battery_optimization_popup", true).putExtra("battery_optimization_count", 3);
        BattOptimActivity saver = Robolectric.buildActivity(BattOptimActivity.class, intent).setup().get();
        runUntil(saver, () -> saver.currentFragmentId == 100);
        assertEquals("3 apps optimized", text(saver, R.id.common_done_before_tv));

        CacheStore.of(app()).put("XCache", new ArrayList<>(Arrays.asList("com.example.game")));
        Robolectric.buildActivity(BattOptimActivity.class, intent).setup().destroy();
    }
}
