/*
 * Shows a full-screen prompt asking for the draw-over-other-apps permission, opened from the main
 * screen. Resume posts checkRunnable one second later and resumes the request button's ripple;
 * pause removes the runnable and pauses the ripple; destroy nulls mHandler, cancels the shake
 * animation and releases the ripple. requestOverlayPermission opens the system overlay settings
 * for this package, schedules follow-up tasks, then finishes.
 */
package cun.ttn.rplx.uno.sys.mainui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Switch;

import app.util.CommonUtils;

import app.tasks.TaskScheduler;

import cun.ttn.rplx.uno.sys.R;

import app.mainui.actions.OverlayCheckRunnable;
import app.mainui.actions.PermissionPromptClickListener;
import app.mainui.actions.PromptBlinkRunnable;
import app.mainui.actions.PromptCancelListener;
import app.mainui.actions.PromptIntroRunnable;
import app.mainui.actions.PromptOpenListener;

import java.util.concurrent.atomic.AtomicBoolean;

import satine.milk.retina.display.NoneNaviActivity;
import satine.milk.retina.view.RippleButton;

public class MyPermission0PromptActivity
                                        extends NoneNaviActivity
{
    /**
     * True from onResume until onPause or onDestroy; read through isResumed.
     */
    public boolean resumed;

    public Switch permissionSwitch;

    public Runnable checkRunnable = new PromptBlinkRunnable(this);

    public Animation shakeAnimation;
    public ImageView handImage;
    public Handler mHandler;

    public RippleButton requestButton;

    /**
     * Set once on the first back press; compareAndSet leaves it true afterwards.
     */
    public AtomicBoolean backPressed = new AtomicBoolean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_prompt);

        CommonUtils.logFlurryEvent("FLOAT VIEW >>", "show");

        permissionSwitch = (Switch) findViewById(R.id.permission_prompt_switch);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.permission_shake_anim);
        handImage = (ImageView) findViewById(R.id.permission_prompt_handImage);

        mHandler = new Handler();

        requestButton = (RippleButton) findViewById(R.id.btn_request_permission);
        requestButton.setOnClickListener(new PermissionPromptClickListener(this));

        findViewById(R.id.layout_main).setOnClickListener(new PromptOpenListener(this));

        // Posted to the button's queue, so the ripple starts after onCreate returns rather than
        // inside it.
        requestButton.post(() -> {
            requestButton.startRipple();
        });

        findViewById(R.id.btn_permission_prompt_close).setOnClickListener(new PromptCancelListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed.compareAndSet(false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        mHandler.removeCallbacks(checkRunnable);
        requestButton.pauseRipple();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Delayed by 1000 ms; onPause removes it if the screen is left sooner.
        mHandler.postDelayed(checkRunnable, 1000);
        requestButton.resumeRipple();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
        // After this, getPromptHandler returns null for this instance.
        mHandler = null;
        shakeAnimation.cancel();
        requestButton.releaseRipple();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    public final void requestOverlayPermission() {
        CommonUtils.logFlurryEvent("FLOAT VIEW >>", "request");

        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package: URI makes the settings screen open on this app's own overlay entry.
        intent.setData(Uri.parse(new StringBuilder("package:").append(getPackageName())
                                                                .toString()));
        startActivity(intent);
        // Both follow-ups run on TaskScheduler rather than mHandler, which onDestroy nulls after
        // the finish() below.
        scheduleOverlayCheck();
        TaskScheduler.executeDelayed(500L, new PromptIntroRunnable(this));
        finish();
    }

    public final void scheduleOverlayCheck() {
        // The overlay check is scheduled only on API 23 and above; older devices get no check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TaskScheduler.executeDelayed(500L, new OverlayCheckRunnable(this));
        }
    }

    public static Switch getPermissionSwitch(MyPermission0PromptActivity activity) {
        return activity.permissionSwitch;
    }

    public static Animation getShakeAnimation(MyPermission0PromptActivity activity) {
        return activity.shakeAnimation;
    }

    public static ImageView getHandImage(MyPermission0PromptActivity activity) {
        return activity.handImage;
    }

    public static Handler getPromptHandler(MyPermission0PromptActivity activity) {
        return activity.mHandler;
    }

    public static boolean isResumed(MyPermission0PromptActivity activity) {
        return activity.resumed;
    }

    public static void requestOverlayFromListener(MyPermission0PromptActivity activity) {
        activity.requestOverlayPermission();
    }

    public static void runScheduledCheck(MyPermission0PromptActivity activity) {
        activity.scheduleOverlayCheck();
    }
}
