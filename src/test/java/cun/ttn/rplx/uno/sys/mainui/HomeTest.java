/*
 * Tests of the home screen MyMainActivity. Each feature button first runs its slide-out, then
 * about 600 ms later starts its screen, and the toolbar icon closes home. The clean button's label
 * and colour come from the last-cleaned time preference, read again on resume. Storage access is
 * granted in the first test, so the clean button goes straight to the junk scan rather than to the
 * permission screen.
 */
package cun.ttn.rplx.uno.sys.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import app.util.CommonUtils;
import cun.ttn.rplx.uno.sys.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void eachButtonSlidesOutThenOpensItsScreenAndTheToolbarIconCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyMainActivity home = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        // The refresh runnable is already queued on mHandler once setup has finished.
        assertTrue(home.mHandler.hasCallbacks(home.refreshRunnable)); // the pulse comes round every 2 s
        int[] buttons = {R.id.main_clean_btn, R.id.main_faster_btn, R.id.main_cool_btn, R.id.main_battery_optimize_btn,
                R.id.main_broadcast_btn};
        String[] screens = {".rubbish.MyJunkCleanActivity", ".momery.Memory0FasterActivity", ".cooler.CleanCPUCoolActivity",
                ".battery.BattOptimActivity", ".notification.MyBroadcastCleanerActivity"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Waiting 600 ms lets the slide-out finish; the screen is only started after it.
            idle(600);
            assertEquals("cun.ttn.rplx.uno.sys" + screens[i], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Pressing the toolbar's icon finishes home rather than navigating up.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void cleanButtonTurnsFromAlertToNormalOnceJunkWasCleaned() {
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        TextView text = controller.get().findViewById(R.id.text_clean);
        assertEquals("Clean now", text.getText().toString());
        assertEquals(controller.get().getResources().getColor(R.color.main_clean_btn_alert), text.getCurrentTextColor());
        // Without storage access the storage summary stays INVISIBLE.
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.main_layout_info).getVisibility()); // no storage access

        CommonUtils.putLongPref("EXTRA_KEY_LAST_CLEANED_TIME", System.currentTimeMillis());
        // Pausing and resuming makes home read the preference again. A recent clean turns the
        // alert label and colour into the normal ones.
        controller.pause().resume();
        assertEquals("Clean", text.getText().toString());
        assertEquals(controller.get().getResources().getColor(R.color.main_clean_btn), text.getCurrentTextColor());
    }
}
