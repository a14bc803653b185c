/*
 * Tests of the storage permission path taken from home's clean button. Home starts
 * MyPermissionActivity for result with code 103, and that screen's button asks for
 * WRITE_EXTERNAL_STORAGE. A grant returns 201 and home then opens the junk scan. A denial sends
 * the user to the app's details settings for result, with the PermSplashActivity guide 500 ms
 * later. Coming back from settings without access returns 202. The results are fed back by hand,
 * since Robolectric shows no dialog.
 */
package cun.ttn.rplx.uno.sys.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Storage is not granted here, so the clean button starts the permission screen for result
     * instead of the junk scan.
     */
    static MyPermissionActivity askFromHome(MyMainActivity home) {
        home.findViewById(R.id.main_clean_btn).performClick();
        idle(600);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(103, request.requestCode);
        MyPermissionActivity screen = Robolectric.buildActivity(MyPermissionActivity.class, request.intent).setup().get();
        screen.findViewById(R.id.btn_request).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Robolectric records the permission dialog as a started activity. Taking it off the list
        // lets later getNextStartedActivity calls see what the screen starts next.
        shadowOf(screen).getNextStartedActivity(); // the permission dialog
        return screen;
    }

    @Test
    public void grantedStorageLeadsFromHomeToTheJunkScan() {
        MyMainActivity home = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        MyPermissionActivity screen = askFromHome(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The answer is given with code 101, the screen's own request code, and reports 201 to its
        // caller before finishing.
        screen.onRequestPermissionsResult(101, MyPermissionActivity.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(201, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // Home turns the 201 result from the permission screen into a start of the junk scan.
        shadowOf(home).receiveResult(new Intent(home, MyPermissionActivity.class), 201, null);
        assertEquals("cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedForGoodSendsToAppSettingsWithTheGuideAndReports202() {
        MyMainActivity home = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        MyPermissionActivity screen = askFromHome(home);
        // A denial makes the screen open this package's details settings for result, so it can act
        // when the user comes back.
        screen.onRequestPermissionsResult(101, MyPermissionActivity.permissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:cun.ttn.rplx.uno.sys", settings.intent.getData().toString());
        idle(500);
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermSplashActivity.class.getName(), guide.getComponent().getClassName());
        // The guide shows the scanning-permission title and finishes on any touch; a null event is
        // enough.
        PermSplashActivity guideScreen = Robolectric.buildActivity(PermSplashActivity.class, guide).setup().get();
        assertEquals(screen.getString(R.string.rubbish_scanning_permission_title),
                ((TextView) guideScreen.findViewById(R.id.permission_describe)).getText().toString());
        guideScreen.onTouchEvent(null);
        assertTrue(guideScreen.isFinishing());

        // Coming back from settings with access still not granted makes the screen report 202 and
        // finish.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(202, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
