/*
 * Tests of the draw-over-apps prompt. With the lstrqeustb preference set and overlays not yet
 * allowed, home starts MyPermission0PromptActivity, and only on its first launch. The prompt runs
 * a ripple on its button and flips a demo switch on and off. Its button opens the overlay
 * settings, finishes the prompt, and after 500 ms starts OutPermissionIntroActivity. It then
 * checks the permission every 500 ms and starts home with draw_over_return_main once the
 * permission is allowed.
 */
package cun.ttn.rplx.uno.sys.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Switch;
import app.util.CommonUtils;
import cun.ttn.rplx.uno.sys.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import satine.milk.retina.ui.OutPermissionIntroActivity;
import satine.milk.retina.view.RippleButton;

@RunWith(RobolectricTestRunner.class)
public class OverlayPromptTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void mediaBuyHomeAsksOnceToDrawOverAppsAndReturnsHomeWhenGranted() {
        CommonUtils.putBoolPref("lstrqeustb", true);
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<MyMainActivity> home = Robolectric.buildActivity(MyMainActivity.class).setup();
        Intent prompt = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MyPermission0PromptActivity.class.getName(), prompt.getComponent().getClassName());
        // A second home, built and stopped, starts nothing; the application's list of started
        // activities stays empty.
        home.pause().stop();
        Robolectric.buildActivity(MyMainActivity.class).setup().pause().stop();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // only once

        MyPermission0PromptActivity screen = Robolectric.buildActivity(MyPermission0PromptActivity.class, prompt).setup().get();
        Switch demo = screen.findViewById(R.id.permission_prompt_switch);
        // 100 ms in, the ripple animator exists. At 1000 ms the demo switch is on, and at 2000 ms
        // it is off again.
        idle(100);
        assertNotNull(((RippleButton) screen.findViewById(R.id.btn_request_permission)).rippleAnimator);
        idle(900);
        assertTrue(demo.isChecked());
        idle(1000);
        assertFalse(demo.isChecked());

        screen.findViewById(R.id.btn_request_permission).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:cun.ttn.rplx.uno.sys", settings.getData().toString());
        assertTrue(screen.isFinishing());
        idle(500);
        assertEquals(OutPermissionIntroActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The first check finds the permission still denied and starts nothing, so the test can
        // allow it and wait for the next check.
        assertEquals(null, shadowOf(screen).getNextStartedActivity()); // not granted yet: it checks again

        ShadowSettings.setCanDrawOverlays(true);
        // Within 500 ms of the permission being allowed, the next check starts home with the
        // return flag.
        idle(500);
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("draw_over_return_main", false));
    }
}
