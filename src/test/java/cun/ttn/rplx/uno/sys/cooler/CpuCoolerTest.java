package cun.ttn.rplx.uno.sys.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.util.CommonUtils;

import com.android.phone.clean.memory.HSAppMemory;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.MySuccessPrevFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Installs n apps labelled "App 0".. and puts one running process of each on the device. */
    static ActivityManager seedRunningApps(int n) {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = "App " + i;
            shadowOf(app.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(info.packageName, 100 + i, new String[]{info.packageName}));
        }
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(processes);
        return activityManager;
    }

    /** Opens the cooler, waits for the running-app scan, gives the window focus and lets the sweep end. */
    static ActivityController<CleanCPUCoolActivity> openAndScan() throws InterruptedException {
        ActivityController<CleanCPUCoolActivity> controller = Robolectric.buildActivity(CleanCPUCoolActivity.class).setup();
        CleanCpuCoolFragment fragment = controller.get().cpuCoolFragment;
        for (int i = 0; i < 500 && CleanCpuCoolFragment.isScanning(fragment); i++) {
            Thread.sleep(10);
            idle(0);
        }
        controller.windowFocusChanged(true);
        idle(6000);
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.cpu_cool_result).getVisibility());
        return controller;
    }

    /** The row views of the result list: the group's first, then its apps'. */
    static List<View> rows(CleanCPUCoolActivity activity) {
        RecyclerView list = activity.findViewById(R.id.cpu_cool_done_rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    @Test
    public void coolStopsTheSelectedAppsShowsTheDropAndStoresTheTime() throws Exception {
        ActivityManager activityManager = seedRunningApps(4);
        CleanCPUCoolActivity activity = openAndScan().get();
        CleanCpuCoolFragment fragment = activity.cpuCoolFragment;
        List<String> listed = new ArrayList<>();
        for (View row : rows(activity).subList(1, 5)) {
            listed.add(((TextView) row.findViewById(R.id.item_common_result_child_name)).getText().toString());
        }
        assertEquals(Arrays.asList("App 0", "App 1", "App 2", "App 3"), listed);
        // Each app is preselected with chance 2/3; when none is, the user ticks the first.
        if (fragment.adapter.selectedNodes.isEmpty()) {
            rows(activity).get(1).findViewById(R.id.item_common_result_child_size).performClick();
        }
        List<String> selected = new ArrayList<>();
        for (ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem> link : fragment.adapter.selectedNodes) {
            selected.add(link.child.packageName);
        }

        // A quick second tap must not stop the apps twice.
        fragment.doneButton.performClick();
        fragment.doneButton.performClick();
        List<String> stopped = new ArrayList<>();
        for (HSAppMemory app : fragment.apps) stopped.add(app.b());
        assertEquals(selected, stopped);
        // Animations advance the clock frame by frame while the looper idles: wait for the done screen.
        for (int i = 0; i < 500 && activity.currentFragmentId != 101; i++) {
            Thread.sleep(10);
            idle(100);
        }
        assertEquals(101, activity.currentFragmentId);
        assertEquals(selected.get(selected.size() - 1), shadowOf(activityManager).getBackgroundPackage());
        assertEquals(selected.size(), activity.coolFragment.iconList.size());
        String drop = ((MySuccessPrevFragment) activity.mFragments.get(100)).describeView.getText().toString();
        assertTrue(drop, drop.matches("The CPU is \\d[.,]\\d°C cooler"));
        assertEquals("-" + drop.substring(11, 16), ((TextView) activity.findViewById(R.id.common_done_title)).getText().toString());
        assertTrue(System.currentTimeMillis() - CommonUtils.getLongPref("EXTRA_KEY_LAST_CPU_TIME", 0) < 60000);

        // A second visit within 15 minutes goes straight to success.
        assertEquals(100, Robolectric.buildActivity(CleanCPUCoolActivity.class).setup().get().currentFragmentId);
    }

    @Test
    public void uncheckingEveryAppHidesTheCoolButtonAndCheckingOneShowsIt() throws Exception {
        seedRunningApps(3);
        CleanCPUCoolActivity activity = openAndScan().get();
        CleanCpuCoolFragment fragment = activity.cpuCoolFragment;
        List<View> rows = rows(activity);
        if (!fragment.adapter.isGroupSelected(fragment.items.get(0))) {
            rows.get(0).findViewById(R.id.item_common_result_group_size).performClick();
        }
        for (View row : rows.subList(1, 4)) {
            assertEquals(View.VISIBLE, fragment.doneButton.getVisibility());
            row.findViewById(R.id.item_common_result_child_size).performClick();
        }
        assertEquals(View.INVISIBLE, fragment.doneButton.getVisibility());
        rows.get(2).findViewById(R.id.item_common_result_child_size).performClick();
        assertEquals(View.VISIBLE, fragment.doneButton.getVisibility());
    }

    /** Runs the main looper one task at a time until the condition holds. */
    static void stepUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Cools both of two running apps and stops on the cooling screen before its icons fly. */
    static ActivityController<CleanCPUCoolActivity> coolingScreen() throws Exception {
        CommonUtils.putLongPref("EXTRA_KEY_LAST_CPU_TIME", 0L);
        ActivityController<CleanCPUCoolActivity> controller = openAndScan();
        CleanCPUCoolActivity activity = controller.get();
        CleanCpuCoolFragment fragment = activity.cpuCoolFragment;
        if (!fragment.adapter.isGroupSelected(fragment.items.get(0))) {
            rows(activity).get(0).findViewById(R.id.item_common_result_group_size).performClick();
        }
        fragment.doneButton.performClick();
        stepUntil(() -> activity.currentFragmentId == 2);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(2, activity.coolFragment.iconList.size());
        return controller;
    }

    /** Saves the screen's state and writes it into a parcel, as the system keeps it. */
    static void saveState(ActivityController<CleanCPUCoolActivity> controller) {
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void theCoolingScreenKeepsItsStateWhenSentAwayOrTurnedAndGoesOnToDone() throws Exception {
        seedRunningApps(2);
        ActivityController<CleanCPUCoolActivity> home = coolingScreen();
        home.pause().stop();
        saveState(home);
        home.restart().resume();
        for (int i = 0; i < 500 && home.get().currentFragmentId != 101; i++) {
            Thread.sleep(10);
            idle(100);
        }
        assertEquals(101, home.get().currentFragmentId);

        // Turned after the first icon has set off: the rebuilt screen goes to done, as the cool time is stored.
        ActivityController<CleanCPUCoolActivity> turned = coolingScreen();
        int views = turned.get().coolFragment.mContainer.getChildCount();
        stepUntil(() -> turned.get().coolFragment.mContainer.getChildCount() > views);
        turned.pause().stop();
        saveState(turned);
        turned.recreate();
        idle(3000);
        assertEquals(101, turned.get().currentFragmentId);
    }
}
