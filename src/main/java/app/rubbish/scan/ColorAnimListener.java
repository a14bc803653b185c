/*
 * Repaints the window background on each frame of the clean fade as a top-to-bottom gradient of
 * two colours.
 */
package app.rubbish.scan;

import android.graphics.drawable.GradientDrawable;
import android.view.Window;

import com.nineoldandroids.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class ColorAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanClickListener owner;
    public final int fromTop;
    public final int toTop;
    public final int fromBottom;
    public final int toBottom;
    public final Window window;

    public ColorAnimListener(CleanClickListener owner, int fromTop, int toTop, int fromBottom, int toBottom, Window window) {
        this.owner = owner;
        this.fromTop = fromTop;
        this.toTop = toTop;
        this.fromBottom = fromBottom;
        this.toBottom = toBottom;
        this.window = window;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator was built with ofFloat, so its value is a boxed Float in the 0 to 1 range
        // set up by CleanClickListener.
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        // Both ends are computed from the same fraction with the fragment's evaluator, so the top
        // and bottom colours move in step.
        int startColor = ((Integer) MyJunkScanFragment.getColorEvaluator(this.owner.fragment).evaluate(fraction, this.fromTop, this.toTop)).intValue();
        int endColor = ((Integer) MyJunkScanFragment.getColorEvaluator(this.owner.fragment).evaluate(fraction, this.fromBottom, this.toBottom)).intValue();
        // A fresh drawable is built and set on every frame rather than the previous one being
        // changed.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{startColor, endColor});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        this.window.setBackgroundDrawable(gradientDrawable);
    }
}
