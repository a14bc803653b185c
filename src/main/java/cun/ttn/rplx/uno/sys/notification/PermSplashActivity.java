/*
 * Shows a full-screen, edge-to-edge screen that explains a permission and shows a switch the user
 * cannot press. onCreate reads an optional title from the intent, sizes a status bar spacer, and
 * looks up the switch, the hand image and the shake animation. onResume starts a timer that runs a
 * task given this activity. The static getters expose the switch, the animation, the hand image
 * and the handler to code that holds the activity. The timer is cancelled in onPause and
 * onDestroy, and any touch closes the screen.
 */
package cun.ttn.rplx.uno.sys.notification;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cun.ttn.rplx.uno.sys.PowerfulApplication;
import cun.ttn.rplx.uno.sys.R;

import app.notification.actions.SwitchToggleTimerTask;

import java.util.Timer;

import satine.milk.retina.ui.IActivity;

public class PermSplashActivity extends IActivity {

    public SwitchCompat permissionSwitch;
    public ImageView handImage;
    public Animation shakeAnimation;
    public Timer timer;
    public Handler handler;

    public String extraTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extraTitle = getIntent().getStringExtra("extra_title");
        
        setContentView(R.layout.activity_broadcast_permission);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        View statusBarView = findViewById(R.id.layout_status);
        // The layout draws under a transparent status bar, so the spacer below is sized to the
        // bar's height to push content clear of it.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);

        if (statusBarView != null) {
            Resources res = PowerfulApplication.getApplicationInstance().getResources();
            // Looks up the framework's status bar height dimension by name, and the spacer's
            // height is set to it in pixels.
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            int currentSBHeight = res.getDimensionPixelSize(id);
            statusBarView.getLayoutParams().height = currentSBHeight;
        }

        permissionSwitch = (SwitchCompat) findViewById(R.id.permission_switch);
        handImage = (ImageView) findViewById(R.id.handImage);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.broadcast_shake_anim);
        // The switch only shows a state, and taps on it do not toggle it.
        permissionSwitch.setClickable(false);

        // A null or empty extra leaves the layout's own description text in place.
        if (!TextUtils.isEmpty(extraTitle)) {
            TextView titleView = (TextView) findViewById(R.id.permission_describe);
            titleView.setText(extraTitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new Timer is made on every resume because onPause cancels the previous one, and a
        // cancelled Timer cannot schedule again.
        timer = new Timer();
        handler = new Handler();
        // Runs the task at once and then every 1000 ms on the timer's thread; the Handler made
        // just above on the main thread is what getHandler returns.
        timer.schedule(new SwitchToggleTimerTask(this), 0, 1000L);
    }

    /**
     * Static accessors hand this activity's views and handler to code that holds only the activity
     * reference.
     */
    public static SwitchCompat getPermissionSwitch(PermSplashActivity activity) {
        return activity.permissionSwitch;
    }

    public static Animation getShakeAnimation(PermSplashActivity activity) {
        return activity.shakeAnimation;
    }

    public static ImageView getHandImage(PermSplashActivity activity) {
        return activity.handImage;
    }

    public static Handler getHandler(PermSplashActivity activity) {
        return activity.handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any exception from cancel is caught and ignored, for example when no timer was started.
        try {
            timer.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            timer.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes it and is reported as handled.
        finish();

        return true;
    }
}
