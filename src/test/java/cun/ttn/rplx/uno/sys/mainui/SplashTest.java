/*
 * Tests of the splash screen MySplashActivity. On a first launch it runs a progress bar to 100
 * over about ten seconds, shows "Engine ready" and asks for storage with code 111. It then opens
 * the junk scan with first_junk_scan, whatever the answer was. With splc_onc consumed and storage
 * granted, it starts home at once with no bar. A remote config value in the remote_config
 * preferences turns on an interstitial at the end. A filled ad holds the splash until it closes; a
 * no-fill lets it go on.
 */
package cun.ttn.rplx.uno.sys.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.ads2.FanInterstitialProvider;
import app.util.CommonUtils;
import com.facebook.ads.ServedAd;
import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * commit writes the value synchronously, so the activity built next already sees it.
     */
    static void remoteConfig(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit().putString(key, value).commit();
    }

    @Test
    public void firstLaunchRunsTheBarAsksForStorageOnceThenOpensTheJunkScan() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        // At 2300 ms the bar is visible but nothing has been asked yet. 8000 ms later the bar is
        // at 100 and the storage request has gone out.
        idle(2300);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle(8000);
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals("Engine ready", ((TextView) splash.findViewById(R.id.init)).getText().toString());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Takes the recorded permission dialog off the list, so the next start read is the
        // splash's own.
        shadowOf(splash).getNextStartedActivity(); // the permission dialog

        // denied: the splash moves on all the same, and does not ask again
        splash.onRequestPermissionsResult(111, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyJunkCleanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("first_junk_scan", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightHomeWhichShowsTheStorageSummary() {
        // With this flag consumed and storage granted, the splash starts home at once and never
        // creates the bar, so progressBar stays null.
        CommonUtils.consumeFlag("splc_onc");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(splash.progressBar);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1000 blocks in all, with 250 free: 750 of 1000 are used, giving 75%. With ShadowStatFs's
        // 4096-byte blocks that is 3,072,000 of 4,096,000 bytes, shown as 2.9 MB/3.9 MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        MyMainActivity home = Robolectric.buildActivity(MyMainActivity.class, next).setup().get();
        idle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_layout_info).getVisibility());
        assertEquals("2.9 MB/3.9 MB", ((TextView) home.findViewById(R.id.main_storage_size)).getText().toString());
        assertEquals("75%", ((TextView) home.findViewById(R.id.main_storage_per)).getText().toString());
    }

    @Test
    public void filledInterstitialShowsAtTheEndAndTheSplashMovesOnWhenItCloses() {
        remoteConfig("splash_screen_ins_show", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Serving a fill lets the interstitial load while the bar runs. By 11000 ms it is showing,
        // and the splash has started nothing yet.
        ServedAd.serve(new ServedAd("Ad title", "Ad body", "Install", null));
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        idle(11000);
        assertTrue(FanInterstitialProvider.INSTANCE.interstitialAd.showing);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Closing the ad is what lets the splash start the junk scan and finish.
        FanInterstitialProvider.INSTANCE.interstitialAd.close();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyJunkCleanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unfilledInterstitialLetsTheSplashRunItsCourse() {
        remoteConfig("splash_screen_ins_show", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        idle(100); // the network answers "no fill" before the bar exists
        // The no-fill clears the loading flag early, so the splash does not wait for an ad.
        assertFalse(FanInterstitialProvider.INSTANCE.loading);
        idle(11000);
        // With no ad available, the splash goes on to the junk scan when the bar ends.
        assertFalse(FanInterstitialProvider.INSTANCE.isAvailable());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyJunkCleanActivity.class.getName(), next.getComponent().getClassName());
    }
}
