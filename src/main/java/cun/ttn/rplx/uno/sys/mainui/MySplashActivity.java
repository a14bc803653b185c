/*
 * Shows a splash screen on a first launch, or on every launch in debug builds, fills a progress
 * bar to 100, then either shows an interstitial ad or opens the next screen. onCreate decides
 * whether to skip the splash entirely; otherwise it opens cache databases in the background,
 * schedules SplashLoadRunnable after one second and may start loading an ad. initViews binds the
 * views and posts SplashStartRunnable, and startProgressAnimation drives progress to 100.
 * navigateWhenReady acts only once progress is 100 and only once per activity. The static
 * accessors expose the activity's fields and methods to any code holding an instance.
 */
package cun.ttn.rplx.uno.sys.mainui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.tasks.TaskScheduler;
import app.ads2.AdProvider;
import app.ads2.FallbackCallback;
import app.ads2.RemoteConfig;
import app.mainui.actions.OpenCacheDatabasesRunnable;
import app.mainui.actions.SplashAnimEndListener;
import app.mainui.actions.SplashCallback;
import app.mainui.actions.SplashListener;
import app.mainui.actions.SplashLoadRunnable;
import app.mainui.actions.SplashProgressUpdateListener;
import app.mainui.actions.SplashStartRunnable;
import app.prefs.AppPreferences;
import app.system.BuildFlags;
import app.util.CommonUtils;

import com.android.optimize.framework.HSApplication;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import satine.milk.retina.ui.IActivity;

public class MySplashActivity extends IActivity {
    public ProgressBar progressBar;
    public TextView initText;
    public boolean isFirstLaunch;

    /**
     * Runs its body only while progressBar is still null, so a second call does nothing. It shows
     * the init text and posts SplashStartRunnable 1200 ms later.
     */
    public static void initViews(MySplashActivity activity) {
        if (activity.progressBar == null) {
            activity.progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
            activity.initText = (TextView) activity.findViewById(R.id.init);
            activity.initText.setVisibility(View.VISIBLE);
            TaskScheduler.postDelayed(1200L, new SplashStartRunnable(activity));
        }
    }

    public int progress;
    public ValueAnimator animator;
    public AdProvider adHelper;
    /**
     * Guards navigateWhenReady so the ad or the navigation starts at most once, even when several
     * paths call it after progress reaches 100.
     */
    public AtomicBoolean navigating = new AtomicBoolean();


    /**
     * Animates from the current progress to 100 over 500 ms; from 40, for example, the bar covers
     * the remaining 60 in that time. Progress outside 0..99 starts nothing, nor does a call before
     * the bar is set up (the ad may answer within the first second); the splash's own run then
     * carries on. Any earlier animator is cancelled so two never drive the bar at once.
     */
    public static void startProgressAnimation(MySplashActivity activity) {
        if (activity.progress < 100 && activity.progress >= 0 && activity.progressBar != null) {
            if (activity.animator != null) activity.animator.cancel();
            ValueAnimator progressAnimator = ValueAnimator
                    .ofInt(activity.progress, 100).setDuration(500);
            progressAnimator.addUpdateListener(new SplashProgressUpdateListener(activity));
            progressAnimator.addListener(new SplashAnimEndListener(activity));
            progressAnimator.start();
        }
    }

    /**
     * May stop to ask for storage write permission. onRequestPermissionsResult calls this method
     * again, so the next screen opens only after the user answers.
     */
    public final void navigateToMain() {
        boolean hasWritePermission = false;
        if (!TextUtils.isEmpty(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            try {
                hasWritePermission = ContextCompat.checkSelfPermission(HSApplication.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            } catch (RuntimeException e) {
                // a failed check counts as not granted
            }
        }

        // The request is made only when permission is missing and consumeFlag returns true for
        // "req_write_pmission"; request code 111 is what onRequestPermissionsResult matches.
        if (!hasWritePermission && CommonUtils.consumeFlag("req_write_pmission")) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            return;
        }

        // A first launch opens the junk-clean screen with "first_junk_scan" set to true; any other
        // launch opens the main screen.
        Intent intent = isFirstLaunch ?
                new Intent(this, MyJunkCleanActivity.class)
                        .putExtra("first_junk_scan", true) :
                new Intent(this, MyMainActivity.class);
        startActivity(intent);
        // Finishing the splash keeps it out of the back stack, so Back from the next screen does
        // not return here.
        finish();

    }

    /**
     * The body is empty, so Back does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301) {
            // For request 301, "launch_state" is stored as 1002 before trying to move on.
            // navigateWhenReady still does nothing until progress is 100.
            AppPreferences.Holder.INSTANCE.prefs.edit().putInt("launch_state", 1002).apply();
            navigateWhenReady();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) navigateToMain();
    }

    public final void navigateWhenReady() {
        // Calls made before the animation finishes return here without setting navigating, so a
        // later call can still proceed.
        if (progress != 100) return;
        if (!navigating.compareAndSet(false, true)) return;
        // The ad is shown only when the provider reports it available and the remote flag
        // "splash_screen_ins_show" is true, with false as its default. Otherwise navigation is
        // immediate.
        if (adHelper.isAvailable() && RemoteConfig.getObject("splash_screen_ins_show", false)) {
            adHelper.showOrFallback(new SplashListener(this));
        } else {
            navigateToMain();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper = CommonUtils.getAdChannel();
        // The flag is consumed here, so isFirstLaunch also chooses the screen that navigateToMain
        // opens later.
        isFirstLaunch = CommonUtils.consumeFlag("splc_onc");
        // Non-first launches in release builds leave before setContentView, so initViews and the
        // progress animation never run for them.
        if (!isFirstLaunch && !BuildFlags.isDebug) {
            navigateToMain();
            return;
        } else {
            CommonUtils.logFlurryEvent("SPLASH >>", "splash");

            CommonUtils.logFlurryEventOnce("DAEMON >>", "new");
        }
        setContentView(R.layout.activity_splash);
        getWindow().setBackgroundDrawable(getDrawable(R.drawable.splash_backgroundx));
        TaskScheduler.execute(new OpenCacheDatabasesRunnable(this));
        TaskScheduler.postDelayed(1000L, new SplashLoadRunnable(this));
        // Starts loading an ad only when none is ready yet but the remote flag asks for one. The
        // provider is checked again just before showing, in case it became available meanwhile.
        if (!adHelper.isAvailable() && RemoteConfig.getObject("splash_screen_ins_show", false)) {
            AdProvider provider = adHelper;
            SplashCallback callback = new SplashCallback(this);
            // notify right away if the ad became available meanwhile
            if (provider.isAvailable()) {
                callback.onReady();
            } else {
                provider.show(new FallbackCallback(provider, callback));
            }
        }
    }

    /**
     * These static helpers only read or write fields, or call instance methods, and add no logic
     * of their own.
     */
    public static int getProgress(MySplashActivity activity) {
        return activity.progress;
    }

    public static int setProgress(MySplashActivity activity, int progress) {
        activity.progress = progress;
        return progress;
    }

    public static ValueAnimator setAnimator(MySplashActivity activity, ValueAnimator animator) {
        activity.animator = animator;
        return animator;
    }

    public static ProgressBar getProgressBar(MySplashActivity activity) {
        return activity.progressBar;
    }

    public static TextView getInitText(MySplashActivity activity) {
        return activity.initText;
    }

    public static void callNavigateWhenReady(MySplashActivity activity) {
        activity.navigateWhenReady();
    }

    public static ValueAnimator getAnimator(MySplashActivity activity) {
        return activity.animator;
    }

    public static void runNavigateToMain(MySplashActivity activity) {
        activity.navigateToMain();
    }
}
