/*
 * Draws a fading, growing ring over a standard button while a repeating ValueAnimator runs.
 * startRipple builds the animator, RippleUpdateListener feeds each frame's fraction back through
 * setRippleFraction, and onDraw paints the ring from that fraction. Pausing and resuming freeze or
 * continue the animator, and the ring stays on screen while paused; releaseRipple cancels it, and
 * a null animator is what stops onDraw drawing the ring.
 */
package satine.milk.retina.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with a ripple ring that grows from its centre and fades, over and over, while started.
 */
public class RippleButton extends Button {
    public final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator rippleAnimator;
    public float rippleFraction;

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setStyle(Paint.Style.STROKE);
        // Four density-independent pixels: at density 2.0 the stroke is 8 px wide.
        ripplePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ripplePaint.setColor(0xFFFFFFFF);
    }

    /** Starts the ripple loop: one ring a second. */
    public void startRipple() {
        // Cancels any earlier loop first, so two animators never drive the same fraction.
        releaseRipple();
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000L);
        rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnimator.addUpdateListener(new RippleUpdateListener(this));
        rippleAnimator.start();
    }

    public void pauseRipple() {
        if (rippleAnimator != null) {
            rippleAnimator.pause();
        }
    }

    public void resumeRipple() {
        if (rippleAnimator != null) {
            rippleAnimator.resume();
        }
    }

    /** Stops the loop and clears the ring. */
    public void releaseRipple() {
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
            rippleAnimator = null;
        }
        rippleFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleAnimator != null) {
            // Alpha falls as the ring grows: fraction 0 gives 255, fraction 0.5 gives 127 (255 ×
            // 0.5 = 127.5, truncated).
            ripplePaint.setAlpha((int) (255 * (1f - rippleFraction)));
            // The ring reaches half the shorter side: on a 200×100 button, fraction 0.5 gives
            // radius 25.
            float radius = rippleFraction * Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ripplePaint);
        }
    }

    /**
     * Static so RippleUpdateListener can set the fraction; invalidate schedules onDraw with the
     * new value.
     */
    public static void setRippleFraction(RippleButton button, float fraction) {
        button.rippleFraction = fraction;
        button.invalidate();
    }
}
