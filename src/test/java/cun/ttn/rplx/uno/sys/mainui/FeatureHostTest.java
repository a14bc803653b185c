package cun.ttn.rplx.uno.sys.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.database.AssetDatabaseOpener;
import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.custom.DoneView;
import cun.ttn.rplx.uno.sys.momery.Memory0FasterActivity;
import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeatureHostTest {
    /** A feature screen that, like the battery popup (BatOptimActivity), shows no fragment. */
    public static class EmptyHost extends BasicBussinessActivity {
        @Override
        public void initFragmentContainer() {
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the memory boost within 15 minutes of a boost: it goes straight to fragment 100. */
    static Memory0FasterActivity openAfterBoost() {
        CommonUtils.setMemoryCleanTime(System.currentTimeMillis());
        return Robolectric.buildActivity(Memory0FasterActivity.class).setup().get();
    }

    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static void clickToolbarBack(BasicBussinessActivity activity) {
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) activity.toolbar.getChildAt(i).performClick();
        }
    }

    @Test
    public void backLeavesForHomeUnlessBlockedAndDestroyClosesTheDatabases() {
        ActivityController<EmptyHost> empty = Robolectric.buildActivity(EmptyHost.class).setup();
        empty.get().onBackPressed();
        assertTrue(empty.get().backPressed);
        SQLiteDatabase db = SQLiteDatabase.create(null);
        AssetDatabaseOpener.instance.databases.put("test.db", db);
        empty.destroy();
        assertFalse(db.isOpen());
        assertTrue(AssetDatabaseOpener.instance.databases.isEmpty());

        Memory0FasterActivity activity = openAfterBoost();
        clickToolbarBack(activity);
        assertFalse(activity.isFinishing());
        idle(3000);
        clickToolbarBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals(MyMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void successAnimationDrawsTheCheckThenSwapsToTheDoneScreen() {
        Memory0FasterActivity activity = openAfterBoost();
        assertEquals(100, activity.currentFragmentId);
        assertEquals("Done", ((TextView) activity.findViewById(R.id.common_done_before_tv)).getText().toString());
        idle(1200);
        assertTrue(((DoneView) activity.findViewById(R.id.common_done_before_dv)).drawingCheck);
        idle(1500);
        assertEquals(101, activity.currentFragmentId);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_done_container).getVisibility());
    }

    @Test
    public void firstJunkScanReturnsHomeAndShowsTheLoadedInterstitial() {
        com.facebook.ads.ServedAd.serve(new com.facebook.ads.ServedAd("Splash", "ad", "Open", null));
        app.ads2.FanInterstitialProvider.INSTANCE.requestAd();
        idle(0);
        CommonUtils.setMemoryCleanTime(System.currentTimeMillis());
        Intent intent = new Intent().putExtra("first_junk_scan", true);
        Memory0FasterActivity activity = Robolectric.buildActivity(Memory0FasterActivity.class, intent).setup().get();
        idle(2000);
        assertTrue(app.ads2.FanInterstitialProvider.INSTANCE.interstitialAd.showing);
        assertEquals(100, activity.currentFragmentId);
        assertEquals(MyMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstJunkScanLeftBeforeItsDelayOpensNothing() {
        CommonUtils.setMemoryCleanTime(System.currentTimeMillis());
        Intent intent = new Intent().putExtra("first_junk_scan", true);
        ActivityController<Memory0FasterActivity> controller = Robolectric.buildActivity(Memory0FasterActivity.class, intent).create();
        Bundle bundle = new Bundle();
        bundle.putString("common_done_before_describe", "1 MB");
        controller.get().mFragments.get(100).setArguments(bundle);
        controller.start().resume().visible();
        idle(2000); // the description has faded in; home opens 1200 ms after
        controller.pause().stop().destroy();
        idle(1500);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void doneScreenOffersTheFeaturesNotRunLatelyAndOpensThem() {
        CommonUtils.putLongPref("EXTRA_KEY_LAST_CPU_TIME", System.currentTimeMillis());
        Memory0FasterActivity activity = openAfterBoost();
        idle(3000);
        List<String> shown = texts(activity.findViewById(R.id.common_done_container), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Battery saver") && shown.contains("Junk clean"));
        assertFalse(shown.contains("CPU cooler") || shown.contains("Memory boost"));
        assertEquals(View.GONE, activity.findViewById(R.id.advert_content_wrapper).getVisibility());

        activity.findViewById(R.id.cardview_draw_over).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        idle(500);
        assertEquals(PermSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ViewGroup container = activity.findViewById(R.id.common_done_container);
        container.getChildAt(container.getChildCount() - 1).performClick();
        assertEquals(MyJunkCleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cpuDoneScreenCountsDownInItsDescription() {
        Memory0FasterActivity activity = openAfterBoost();
        idle(1600);
        Bundle bundle = new Bundle();
        bundle.putString("common_done_describe", "Cooling");
        bundle.putInt("common_done_current_act", 101);
        activity.onResultReady(bundle, 101, null);
        idle(1100);
        TextView describe = activity.findViewById(R.id.common_done_describe);
        assertEquals("Cooling down: 44 s left", describe.getText().toString());
        idle(45000);
        assertEquals("The CPU is cool now", describe.getText().toString());
    }
}
