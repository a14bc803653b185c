/*
 * Runs the main screen. On resume it clears leftover slide-out animations, styles the clean button
 * by whether a clean ran recently, and posts refreshRunnable; onPostResume then shows external
 * storage usage with an animated percentage. A tap on any of the five buttons slides the four side
 * buttons off-screen and the work background upward, then attaches an end listener only to the
 * animation tied to the tapped button, so the next screen opens when that slide ends. The clean
 * button without storage permission goes through MyPermissionActivity (request 103), and
 * onActivityResult opens the junk clean screen on result 201. Back handling branches on
 * CommonUtils.isMediaBuyEnabled: either go to the home screen, or show a one-time rating dialog
 * whose views are stored in CommonUtils static fields.
 */
package cun.ttn.rplx.uno.sys.mainui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import app.ads.AdDrawables;
import app.ads.AdIds;
import app.ads.AdLayouts;
import app.ads.StringRes;
import app.tasks.TaskScheduler;

import app.ads2.DaemonManager;

import app.system.AppHelper;
import app.system.DeviceUtils;

import app.ui.ChoiceFiveClickListener;
import app.ui.ChoiceFourClickListener;
import app.ui.ChoiceOneClickListener;
import app.ui.ChoiceThreeClickListener;
import app.ui.ChoiceTwoClickListener;
import app.ui.DismissClickListener;
import app.ui.RateUsClickListener;

import app.mainui.actions.BatteryAnimationEndListener;
import app.mainui.actions.BroadcastCleanerAnimationEndListener;
import app.mainui.actions.CpuCoolAnimationEndListener;
import app.mainui.actions.DelayedHomeRunnable;
import app.mainui.actions.FinishClickListener;
import app.mainui.actions.KillProcessTask;
import app.mainui.actions.MemoryAnimationEndListener;
import app.mainui.actions.OpenJunkCleanAnimListener;
import app.mainui.actions.ProgressUpdateListener;
import app.mainui.actions.StartAnimationTask;
import app.mainui.actions.StartPairAnimationTask;

import cun.ttn.rplx.uno.sys.PowerfulApplication;
import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity;

import app.util.SizeFormatter;

import java.io.File;

import satine.milk.retina.IBussinessActivity;

public class MyMainActivity extends IBussinessActivity {
    /**
     * Static, so it is shared by every instance: set true at the end of onPostResume and false in
     * both onPause and onStop.
     */
    public static boolean isForeground = false;

    public View mainWorkBg;

    public View cleanButton;
    public TextView cleanText;

    public TextView tapCleanText;
    public TextView storageSizeText;
    public TextView storagePercentText;
    public LinearLayout infoLayout;

    public View fasterButton;
    public View batteryOptimizeButton;
    public View coolButton;
    public View broadcastButton;

    public View cleanButtonBg;
    public Handler mHandler;

    /**
     * One instance is kept so the same object can be posted in onResume and removed in onPause and
     * onDestroy, since removeCallbacks matches the runnable by identity.
     */
    public Runnable refreshRunnable = new StartAnimationTask(this);

    public TranslateAnimation fasterAnimation;
    public TranslateAnimation batteryAnimation;
    public TranslateAnimation coolAnimation;
    public TranslateAnimation broadcastAnimation;
    public TranslateAnimation workBgAnimation;

    /**
     * Length in milliseconds of each slide-out; animDelay is the gap before the second pair of
     * side buttons is started.
     */
    public int animDuration = 300;
    public int animDelay = 100;

    /**
     * Must run after setContentView, since every lookup needs the inflated layout; it also creates
     * mHandler, which onResume, onPause and onDestroy use, so it has to run from onCreate.
     */
    public void initViews() {
        mainWorkBg = findViewById(R.id.main_work_bg);
        cleanButton = findViewById(R.id.main_clean_btn);
        cleanButtonBg = findViewById(R.id.main_clean_btn_bg);

        cleanText = findViewById(R.id.text_clean);
        tapCleanText = findViewById(R.id.tap_clean);

        storageSizeText = findViewById(R.id.main_storage_size);
        storagePercentText = findViewById(R.id.main_storage_per);
        infoLayout = findViewById(R.id.main_layout_info);

        fasterButton = findViewById(R.id.main_faster_btn);
        batteryOptimizeButton = findViewById(R.id.main_battery_optimize_btn);
        coolButton = findViewById(R.id.main_cool_btn);
        broadcastButton = findViewById(R.id.main_broadcast_btn);

        bindClick(this, fasterButton);
        bindClick(this, batteryOptimizeButton);
        bindClick(this, coolButton);
        bindClick(this, broadcastButton);

        bindClick(this, cleanButton);
        // Shrinks the button to 92% on press and restores it on release; returning false leaves
        // the event unconsumed, so the click bound just above still reaches onClick.
        cleanButton.setOnTouchListener((v, event) ->{
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                cleanButton.setScaleX(0.92f);
                cleanButton.setScaleY(0.92f);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                cleanButton.setScaleX(1f);
                cleanButton.setScaleY(1f);
            }

            return false;
        });

        // Set here and cleared again in onDestroy, so it is true only while this screen exists.
        PowerfulApplication.mainProcess = true;

        mHandler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.more_icon);
        toolbar.setTitle(R.string.the_app_name);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();

        // Zero resource ids turn off the window transition, so the screen appears without an enter
        // animation.
        overridePendingTransition(0,0);

        // The overlay permission prompt opens only when media buy is enabled, overlays are not yet
        // allowed, and consumeFlag("float_tut") returns true.
        if (CommonUtils.isMediaBuyEnabled()) {
            if (!AppHelper.canDrawOverlays()) {
                if(CommonUtils.consumeFlag("float_tut")) {
                    Intent intent = new Intent(MyMainActivity.this, MyPermission0PromptActivity.class);
                    startActivity(intent);
                }
            }
        }

        DaemonManager.updateDaemonState();
    }

    @Override
    public void onClick(View v) {
        // All five animations are rebuilt on every click because the distances come from view
        // sizes read at click time. Side buttons move twice their own width, the left pair toward
        // negative x and the right pair toward positive x; for a 180 px wide button the end offset
        // is 360 px.
        fasterAnimation = new TranslateAnimation(0, (-fasterButton.getWidth()*2),0,0);
        fasterAnimation.setDuration(animDuration);
        fasterAnimation.setFillAfter(true);

        batteryAnimation = new TranslateAnimation(0, (-batteryOptimizeButton.getWidth()*2),0,0);
        batteryAnimation.setDuration(animDuration);
        batteryAnimation.setFillAfter(true);

        coolAnimation = new TranslateAnimation(0, coolButton.getWidth()*2,0,0);
        coolAnimation.setDuration(animDuration);
        coolAnimation.setFillAfter(true);

        broadcastAnimation = new TranslateAnimation(0, broadcastButton.getWidth()*2,0,0);
        broadcastAnimation.setDuration(animDuration);
        broadcastAnimation.setFillAfter(true);

        // Moves the background up by its top Y plus its height. With y = 200 and height = 600 the
        // offset is -800, which puts it entirely above its parent. setFillAfter holds it there
        // until onResume calls clearAnimation.
        workBgAnimation = new TranslateAnimation(0, 0,0, -mainWorkBg.getY()-mainWorkBg.getHeight());
        workBgAnimation.setDuration(animDuration);
        workBgAnimation.setFillAfter(true);

        // Only two side buttons start now; the battery and broadcast animations are not started
        // here, and StartPairAnimationTask is posted animDelay ms later.
        fasterButton.startAnimation(fasterAnimation);
        coolButton.startAnimation(coolAnimation);

        Handler handler = new Handler();
        handler.postDelayed(new StartPairAnimationTask(this), animDelay);

        mainWorkBg.startAnimation(workBgAnimation);

        // Listeners are attached after startAnimation, which still works because an animation
        // advances on later frames and reads its listener only when it starts and ends.
        switch (v.getId()) {
            case R.id.main_clean_btn: {
                // Without WRITE_EXTERNAL_STORAGE, the junk screen is reached through the permission
                // screen and onActivityResult instead of the animation listener.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MyMainActivity.this, MyPermissionActivity.class);
                    startActivityForResult(intent, 103);
                } else {
                    workBgAnimation.setAnimationListener(new OpenJunkCleanAnimListener(this));
                }

                break;
            }
            case R.id.main_broadcast_btn: {
                broadcastAnimation.setAnimationListener(new BroadcastCleanerAnimationEndListener(this));
                break;
            }
            case R.id.main_cool_btn: {
                coolAnimation.setAnimationListener(new CpuCoolAnimationEndListener(this));
                break;
            }
            case R.id.main_faster_btn: {
                fasterAnimation.setAnimationListener(new MemoryAnimationEndListener(this));
                break;
            }
            case R.id.main_battery_optimize_btn: {
                batteryAnimation.setAnimationListener(new BatteryAnimationEndListener(this));
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the code MyPermissionActivity sets when storage is granted; 202, 301 or a cancel
        // opens nothing, and onResume restores the slid-out views.
        if (requestCode == 103 && resultCode == 201) {
            Intent intent = new Intent(MyMainActivity.this, MyJunkCleanActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // In this branch super.onBackPressed finishes the activity, then the home screen is
        // launched in a new task, and DelayedHomeRunnable runs 100 ms later on TaskScheduler.
        if (CommonUtils.isMediaBuyEnabled()) {
            super.onBackPressed();

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();

            TaskScheduler.executeDelayed(100L, new DelayedHomeRunnable(this));
            DaemonManager.updateDaemonState();
        } else {
            // The first back press opens the rating dialog and does not leave; once rate_us_done
            // is stored, later presses fall through to the default back behaviour.
            boolean rateUsDone = CommonUtils.getBoolPref("rate_us_done", false);
            if (!rateUsDone) {
                // While the screen is locked the press is ignored entirely, and the dialog stays
                // pending for a later press.
                boolean locked = DeviceUtils.isScreenLocked();
                if (locked) {
                    return;
                }

                // Stored before the dialog appears, so it is shown at most once even if the user
                // never answers it.
                CommonUtils.putBoolPref("rate_us_done", true);

                CommonUtils.ratingDialog = new AlertDialog.Builder(this).create();
                if (Application.class.isAssignableFrom(MyMainActivity.class)) {
                    int layoutType =
                            Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this) ?
                                    WindowManager.LayoutParams.TYPE_TOAST
                                    : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                    CommonUtils.ratingDialog.getWindow().addFlags(layoutType);
                }

                // The content view is set after show(), so score_dialog replaces the layout
                // AlertDialog installs when shown; the findViewById calls below depend on that
                // order.
                CommonUtils.ratingDialog.show();
                CommonUtils.ratingDialog.setCancelable(false);
                CommonUtils.ratingDialog.getWindow().setContentView(AdLayouts.score_dialog);

                CommonUtils.titleView = (TextView) CommonUtils.ratingDialog.findViewById(AdIds.score1_love_tv);
                CommonUtils.titleView.setText(
                        getResources().getString(StringRes.liketitle)
                                + " " + getResources().getString(StringRes.the_app_name) + "?");

                CommonUtils.cancelButton = (Button) CommonUtils.ratingDialog.findViewById(AdIds.score1_cancle);
                CommonUtils.confirmButton = (Button) CommonUtils.ratingDialog.findViewById(AdIds.score1_ok);
                CommonUtils.checkImage1 = (ImageView) CommonUtils.ratingDialog.findViewById(AdIds.score1_score_1);
                CommonUtils.checkImage2 = (ImageView) CommonUtils.ratingDialog.findViewById(AdIds.score1_score_2);
                CommonUtils.checkImage3 = (ImageView) CommonUtils.ratingDialog.findViewById(AdIds.score1_score_3);
                CommonUtils.checkImage4 = (ImageView) CommonUtils.ratingDialog.findViewById(AdIds.score1_score_4);
                CommonUtils.checkImage5 = (ImageView) CommonUtils.ratingDialog.findViewById(AdIds.score1_score_5);
                // The confirm button starts disabled with the s_background drawable; the five
                // score images get their own ChoiceN listeners below.
                CommonUtils.confirmButton.setEnabled(false);
                CommonUtils.confirmButton.setBackground(getResources().getDrawable(AdDrawables.s_background));
                LinearLayout scoreLayout = (LinearLayout) CommonUtils.ratingDialog.findViewById(AdIds.score1_score);

                CommonUtils.confirmButton.setOnClickListener(new RateUsClickListener(this));
                CommonUtils.cancelButton.setOnClickListener(new DismissClickListener());
                CommonUtils.checkImage1.setOnClickListener(new ChoiceOneClickListener(this));
                CommonUtils.checkImage2.setOnClickListener(new ChoiceTwoClickListener(this));
                CommonUtils.checkImage3.setOnClickListener(new ChoiceThreeClickListener(this));
                CommonUtils.checkImage4.setOnClickListener(new ChoiceFourClickListener(this));
                CommonUtils.checkImage5.setOnClickListener(new ChoiceFiveClickListener(this));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // check permission
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            infoLayout.setVisibility(View.INVISIBLE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);

            // -1 remains when external storage is not mounted.
            long freeSize = -1;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize;

                // From API 18 the long getters are used; older devices fall back to the int
                // versions.
                if (Build.VERSION.SDK_INT >= 18) {
                    blockSize = sf.getBlockSizeLong();
                } else {
                    blockSize = sf.getBlockSize();
                }

                long availCount;

                if (Build.VERSION.SDK_INT >= 18) {
                    availCount = sf.getAvailableBlocksLong();
                } else {
                    availCount = sf.getAvailableBlocks();
                }

                // Free bytes are available blocks times block size, e.g. 2,000,000 blocks of 4096
                // bytes give 8,192,000,000 bytes.
                freeSize = availCount * blockSize;
            }

            long totalSize = -1;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize;

                if (Build.VERSION.SDK_INT >= 18) {
                    blockSize = sf.getBlockSizeLong();
                } else {
                    blockSize = sf.getBlockSize();
                }

                long blockCount;

                if (Build.VERSION.SDK_INT >= 18) {
                    blockCount = sf.getBlockCountLong();
                } else {
                    blockCount = sf.getBlockCount();
                }

                totalSize = blockSize * blockCount;
            }

            // Used space is derived rather than queried: total minus free.
            long usedSize = totalSize - freeSize;

            storageSizeText.setText(SizeFormatter.formatSize(usedSize) + "/" + SizeFormatter.formatSize(totalSize));

            // Multiplying by 100 before dividing keeps integer precision: 24 GB used of 32 GB
            // gives 2400/32 = 75. The value counts up from 0 over 800 ms, slowing at the end, and
            // each step goes to ProgressUpdateListener.
            ValueAnimator animator = ValueAnimator.ofInt(0, (int)(usedSize * 100L / totalSize));
            animator.setDuration(800);
            animator.addUpdateListener(new ProgressUpdateListener(this));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }

        MyMainActivity.isForeground = true;
    }

    @Override
    public void onDestroy() {
        // Clears the mainProcess flag set in initViews, runs KillProcessTask on TaskScheduler, and
        // drops any pending refresh.
        super.onDestroy();
        PowerfulApplication.mainProcess = false;
        TaskScheduler.execute(new KillProcessTask(this));

        mHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh posted in onResume so it does not run while the screen is hidden.
        mHandler.removeCallbacks(refreshRunnable);
        MyMainActivity.isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slide-outs use setFillAfter, so returning from a launched screen would leave the
        // buttons off-screen without these calls.
        fasterButton.clearAnimation();
        batteryOptimizeButton.clearAnimation();
        coolButton.clearAnimation();
        broadcastButton.clearAnimation();
        mainWorkBg.clearAnimation();

        // A recent clean gives the normal colours, drawables and main_button_clean label;
        // otherwise the alert set and the broadcast_result_clean label are used.
        if (CommonUtils.wasCleanedRecently()) {
            getWindow().getDecorView().setBackgroundResource(R.drawable.common_background);

            cleanText.setTextColor(getResources().getColor(R.color.main_clean_btn));
            tapCleanText.setTextColor(getResources().getColor(R.color.main_clean_btn));
            cleanText.setText(getResources().getText(R.string.main_button_clean));

            cleanButton.setBackgroundResource(R.drawable.main_clean_bt_normal);
            cleanButtonBg.setBackground(getDrawable(R.drawable.main_clean_bg_normal));
        } else {
            getWindow().getDecorView().setBackgroundResource(R.drawable.common_background_alert);

            cleanText.setTextColor(getResources().getColor(R.color.main_clean_btn_alert));
            tapCleanText.setTextColor(getResources().getColor(R.color.main_clean_btn_alert));
            cleanText.setText(getResources().getText(R.string.broadcast_result_clean));

            cleanButton.setBackgroundResource(R.drawable.main_clean_bt_alert);
            cleanButtonBg.setBackground(getDrawable(R.drawable.main_clean_bg_alert));
        }

        // Posted on every resume and removed in onPause, so at most one copy is queued while the
        // screen is in front.
        mHandler.post(refreshRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        MyMainActivity.isForeground = false;
    }

    /**
     * Each static accessor simply returns the named field of the given instance.
     */
    public static View getCleanButtonBg(MyMainActivity activity) {
        return activity.cleanButtonBg;
    }

    public static Runnable getRefreshRunnable(MyMainActivity activity) {
        return activity.refreshRunnable;
    }

    public static Handler getHandler(MyMainActivity activity) {
        return activity.mHandler;
    }

    public static TextView getStoragePercentText(MyMainActivity myMainActivity) {
        return myMainActivity.storagePercentText;
    }

    public static TranslateAnimation getBatteryAnimation(MyMainActivity activity) {
        return activity.batteryAnimation;
    }

    public static View getBatteryButton(MyMainActivity activity) {
        return activity.batteryOptimizeButton;
    }

    public static TranslateAnimation getBroadcastAnimation(MyMainActivity activity) {
        return activity.broadcastAnimation;
    }

    public static View getBroadcastButton(MyMainActivity activity) {
        return activity.broadcastButton;
    }
}
