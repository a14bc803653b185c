/*
 * Shows a battery scan as a progress screen: an int animator runs 1 to 100 over 4000 ms and drives
 * the bar and percent text, an image spins, and a battery scan runs alongside. bindViews must run
 * before both start methods, since they use the bound views, and onCreate and onNewIntent both
 * call them in that order. onNewIntent cancels both animations and the scan, switches back to the
 * progress layout, clears finished and starts everything again. The static methods let listener
 * classes read and set its fields, among them finished, appCount, the two layouts and the
 * animator.
 */
package cun.ttn.rplx.uno.sys.battery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.system.service.scan.battery.BatteryScanner;
import com.nineoldandroids.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

import app.battery.ui.BatOptimProgressEndListener;
import app.battery.ui.BatOptimClickListener;
import app.battery.ui.BatOptimScanCallback;

public class BatOptimActivity extends BasicBussinessActivity {
    public ProgressBar progressBar;
    public ImageView progressAnimView;
    public TextView percentText;
    public TextView countText;
    public Button optimizeButton;
    public ValueAnimator progressAnimator;
    public Animation spinAnimation;
    public TextView cancelText;
    /**
     * Stored by setAppCount and read back by getAppCount; nothing in this class sets it directly.
     */
    public int appCount;


    public ConstraintLayout resultLayout;
    public ConstraintLayout progressLayout;

    /**
     * While false, an animated value of 100 is shown as 99%; onNewIntent sets it back to false for
     * a rerun.
     */
    public boolean finished = false;


    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void initFragmentContainer() {

    }


    public final void startProgressAnimation() {
        // Starts at 1, so the first frame shows 1% rather than 0%.
        this.progressAnimator = ValueAnimator.ofInt(1, 100);
        this.progressAnimator.setDuration(4000L);
        this.progressAnimator.addUpdateListener(animator -> {
            // Example: at value 100 with finished still false, the bar shows 99 and the text 99%;
            // at value 42 both show 42 whatever finished holds.
            int result = (int) this.progressAnimator.getAnimatedValue();
            // hold at 99% until finished is set
            if (!this.finished && result == 100) {
                this.progressBar.setProgress(99);
                this.percentText.setText("99%");
            } else {
                this.progressBar.setProgress(result);
                this.percentText.setText(result + "%");
            }

        });
        BatOptimProgressEndListener animatorListener = new BatOptimProgressEndListener(this);
        this.progressAnimator.addListener(animatorListener);
        // The scan is started before the animator. Its callback is what sets finished,
        // appCount and the count shown.
        BatteryScanner.Holder.INSTANCE.start(new BatOptimScanCallback(this));
        this.progressAnimator.start();
        // Cancel only finishes the activity; onDestroy then cancels the animators and stops the
        // scan.
        this.cancelText.setOnClickListener(view -> this.finish());
        this.optimizeButton.setOnClickListener(new BatOptimClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Both animations are assigned by onCreate before this can run.
        super.onDestroy();
        this.spinAnimation.cancel();
        this.progressAnimator.cancel();
        BatteryScanner.Holder.INSTANCE.stop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.spinAnimation.cancel();
        this.progressAnimator.cancel();
        BatteryScanner.Holder.INSTANCE.stop();
        // The result layout is hidden and the progress layout shown again, and finished is cleared
        // so the 99% hold applies to the new run.
        this.resultLayout.setVisibility(View.INVISIBLE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.finished = false;
        this.bindViews();
        this.startProgressAnimation();
        this.startSpinAnimation();
    }

    /**
     * The static setters return the value they stored, so a caller can use the call as an
     * expression.
     */
    public static int setAppCount(BatOptimActivity activity, int appCount) {
        activity.appCount = appCount;
        return appCount;
    }

    public static void showCount(BatOptimActivity activity, String countStr) {
        activity.setCountText(countStr);
    }

    public static boolean isFinished(BatOptimActivity activity) {
        return activity.finished;
    }

    public static boolean setFinished(BatOptimActivity activity, boolean finished) {
        activity.finished = finished;
        return finished;
    }

    public static Animation getSpinAnimation(BatOptimActivity activity) {
        return activity.spinAnimation;
    }

    public static void showPopup(BatOptimActivity activity, int count) {
        activity.openPopup(count);
    }

    public static ConstraintLayout getResultLayout(BatOptimActivity activity) {
        return activity.resultLayout;
    }

    public static ConstraintLayout getProgressLayout(BatOptimActivity activity) {
        return activity.progressLayout;
    }

    public static ValueAnimator getProgressAnimator(BatOptimActivity activity) {
        return activity.progressAnimator;
    }

    public static int getAppCount(BatOptimActivity activity) {
        return activity.appCount;
    }

    public static Button getOptimizeButton(BatOptimActivity activity) {
        return activity.optimizeButton;
    }

    public final void startSpinAnimation() {
        // The duration set here replaces whatever the animation resource declares; repeating is
        // left to the resource.
        this.spinAnimation = AnimationUtils.loadAnimation(this, R.anim.circle_anim);
        this.spinAnimation.setDuration(800L);
        this.progressAnimView.startAnimation(this.spinAnimation);
    }

    /**
     * Looks up every view the other methods use; it needs the content view set first, which
     * onCreate does just before calling it.
     */
    public final void bindViews() {
        this.countText = this.findViewById(R.id.tv_battery_optimization_count);
        this.progressAnimView = this.findViewById(R.id.iv_analysis_battery_optimization_progress_animation);
        this.percentText = this.findViewById(R.id.pb_battery_optimization_progress_txt);
        this.progressBar = this.findViewById(R.id.pb_battery_optimization_progress);
        this.resultLayout = this.findViewById(R.id.cl_result);
        this.progressLayout = this.findViewById(R.id.cl_progress);
        this.cancelText = this.findViewById(R.id.tv_battery_optimization_cancel);
        this.optimizeButton = this.findViewById(R.id.btn_battery_optimization_optimization);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_battery_optimization_popup);
        this.bindViews();
        this.startProgressAnimation();
        this.startSpinAnimation();
    }


    /**
     * Starts BattOptimActivity in a new task with the popup flag and the count as extras, then
     * finishes this screen; for count 7 the extras are true and 7.
     */
    public final void openPopup(int count) {
        Intent i = new Intent(this, BattOptimActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("battery_optimization_popup", true);
        i.putExtra("battery_optimization_count", count);
        startActivity(i);
        this.finish();
    }

    public final void setCountText(String countStr) {
        SpannableString numString = new SpannableString(String.format(this.getString(R.string.battery_optimization_app_count), countStr));
        // The red span covers characters 0 up to countStr.length(), so it colours the count only
        // when the string resource puts the count first; for a count of "12" it covers the first
        // two characters.
        numString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, countStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.countText.setText(numString);
    }
}
