package cun.ttn.rplx.uno.sys.rubbish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;

import app.rubbish.scan.engine.JunkScanManager;
import app.network.http.LocalServer;
import app.rubbish.scan.engine.junk.JunkFileScanner;
import app.tasks.TaskScheduler;
import app.util.SizeFormatter;

import cun.ttn.rplx.uno.sys.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The junk screen from its start: scan of the test device's storage, the result list, clean, and its branches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class MyJunkCleanActivityTest {
    File root = Environment.getExternalStorageDirectory();

    @Before
    public void newManager() {
        JunkScanManager.Holder.INSTANCE = new JunkScanManager();
    }

    File write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    static MyJunkCleanActivity open() {
        return Robolectric.buildActivity(MyJunkCleanActivity.class).setup().get();
    }

    /** Runs the main looper, with a draw pass (for the list's layout animation), until the condition holds. */
    static void waitFor(MyJunkCleanActivity activity, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            View root = activity.getWindow().getDecorView();
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(condition.getAsBoolean());
    }

    static boolean showsResult(MyJunkCleanActivity activity) {
        return activity.findViewById(R.id.rubbish_result_view).getVisibility() == View.VISIBLE;
    }

    static boolean showsDone(MyJunkCleanActivity activity) {
        return activity.findViewById(R.id.common_done_container) != null;
    }

    /** The group rows of the result list as "name=size". */
    static List<String> groups(MyJunkCleanActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rubbish_result_rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_common_result_group_name);
            if (name != null) {
                rows.add(name.getText() + "=" + ((TextView) list.getChildAt(i).findViewById(R.id.item_common_result_group_size)).getText());
            }
        }
        return rows;
    }

    @Test
    public void scanListsTheJunkAndCleanRemovesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(context.getPackageManager()).installPackage(game);
        ShadowActivityManager activityManager = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.setProcesses(List.of(new ActivityManager.RunningAppProcessInfo("com.example.game", 42, new String[]{"com.example.game"})));
        File[] junk = {write("Android/data/com.example.game/cache/c.bin", 1000), write("tencent/MicroMsg/xlog/x.log", 2000),
                write("WhatsApp/.trash/t.jpg", 500), write("GDTDOWNLOAD/ad.bin", 3000), write("Download/old.apk", 4000)};
        File photo = write("Download/photo.jpg", 100);

        MyJunkCleanActivity activity = open();
        waitFor(activity, () -> showsResult(activity));
        // The scanner kept the last running total and path (under the storage root) that the scan reported.
        assertEquals(SizeFormatter.format(10500), activity.myJunkScanFragment.scannerView.junkSize);
        assertEquals("/tencent/MicroMsg/xlog", activity.myJunkScanFragment.scanPathView.getText().toString());
        assertEquals(Arrays.asList("System garbage=1000 B", "Memory cache=", "Application garbage=2.4 KB",
                "Advertising trash=2.9 KB", "Useless installation package=3.9 KB"), groups(activity));

        activity.findViewById(R.id.rubbish_result_do_button).performClick();
        waitFor(activity, () -> showsDone(activity));
        for (File file : junk) {
            assertFalse(file.getPath(), file.exists());
        }
        assertTrue(photo.exists());
        assertEquals("com.example.game", activityManager.getBackgroundPackage());
        assertEquals("Junk cleaned", ((TextView) activity.findViewById(R.id.common_done_title)).getText().toString());
        assertEquals(SizeFormatter.format(10500), ((TextView) activity.findViewById(R.id.common_done_describe)).getText().toString());
        // Within 15 minutes of the clean the screen opens on the success fragment.
        assertEquals(100, Robolectric.buildActivity(MyJunkCleanActivity.class).create().get().currentFragmentId);
    }

    @Test
    public void nothingFoundGoesToTheDoneScreen() throws Exception {
        MyJunkCleanActivity activity = open();
        waitFor(activity, () -> showsDone(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.common_done_describe).getVisibility());
    }

    @Test
    public void backIsBlockedWhileScanningAndLeavesAfter() throws Exception {
        write("Download/old.apk", 4000);
        CountDownLatch gate = new CountDownLatch(1);
        TaskScheduler.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        MyJunkCleanActivity activity = open();
        activity.onBackPressed();
        boolean finishing = activity.isFinishing();
        gate.countDown();
        assertFalse(finishing);
        assertEquals(activity.getString(R.string.rubbish_scanning_toast), ShadowToast.getTextOfLatestToast());
        waitFor(activity, () -> showsResult(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keptResultIsShownWithoutANewScan() throws Exception {
        write("Download/old.apk", 4000);
        MyJunkCleanActivity first = open();
        waitFor(first, () -> showsResult(first));
        JunkFileScanner scanner = JunkFileScanner.instance;

        MyJunkCleanActivity second = open();
        waitFor(second, () -> showsResult(second));
        assertSame(scanner, JunkFileScanner.instance);
        assertNotEquals(View.VISIBLE, second.findViewById(R.id.rubbish_scan_view).getVisibility());
        assertEquals(Arrays.asList("Useless installation package=3.9 KB"), groups(second));
    }

    /** Holds a kept result: an ad cache without a package name and a .apk that is gone. */
    static JunkScanManager keep() {
        JunkScanManager manager = JunkScanManager.Holder.INSTANCE;
        manager.hasResult = true;
        manager.totalSize = 7000;
        manager.pathCaches = List.of(new HSPathFileCache(null, "/GDTDOWNLOAD", 3000));
        manager.pathCacheSize = 3000;
        manager.commonCaches = List.of(new HSCommonFileCache("gone.apk", "/gone.apk", "apk", 4000));
        return manager;
    }

    @Test
    public void keptResultWithoutASystemListIsShown() throws Exception {
        keep().sysCaches = null;
        MyJunkCleanActivity activity = open();
        waitFor(activity, () -> showsResult(activity));
        assertEquals(Arrays.asList("Advertising trash=2.9 KB", "Useless installation package=3.9 KB"), groups(activity));
    }

    @Test
    public void keptResultLoadsOnAfterTheScreenIsLeft() throws Exception {
        keep();
        CountDownLatch gate = new CountDownLatch(1);
        TaskScheduler.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ActivityController<MyJunkCleanActivity> controller = Robolectric.buildActivity(MyJunkCleanActivity.class).setup();
        MyJunkScanFragment fragment = controller.get().myJunkScanFragment;
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        gate.countDown();
        assertTrue(LocalServer.await(() -> fragment.pathDone && fragment.commonDone));
        assertEquals(2, fragment.junkItems.size());
    }
}
