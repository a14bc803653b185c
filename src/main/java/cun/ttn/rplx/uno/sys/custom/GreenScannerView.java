/*
 * Draws a scanning ring made of three overlapping translucent rings, a filled 40-degree wedge that
 * turns once every 1200 ms, and a size label in the center. After start, two animators run
 * together: rotateAnimator repeats forever, setting angle and invalidating. colorAnimator blends
 * the ring and text paints from their start to their end colors once over colorChangeDuration. The
 * color animator never invalidates, so color changes appear on the rotation's redraws.
 * onSizeChanged must run before onDraw, since it creates the center and the wedge bounds.
 */
package cun.ttn.rplx.uno.sys.custom;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class GreenScannerView extends View {
    /**
     * Static and non-final, so these colors are shared by every instance and are read again on
     * each start.
     */
    public static int ringEndColor = -32165;
    public static int ringStartColor = -15218339;
    public static int textEndColor = -1871314;
    public static int textStartColor = -9605779;

    public Paint ringPaint;
    public Paint textPaint;
    public RectF arcRect;
    public PointF center;
    public String junkSize;
    public int angle;
    public float ringWidth;
    public ValueAnimator rotateAnimator;
    public ArgbEvaluator argbEvaluator;
    public ValueAnimator colorAnimator;
    public long colorChangeDuration = 3000;

    public GreenScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.junkSize = "0KB";
        this.ringPaint = new Paint();
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setDither(true);
        this.ringPaint.setColor(ringStartColor);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        // 25 sp converted to pixels and rounded to the nearest integer.
        this.textPaint.setTextSize((int) ((getResources().getDisplayMetrics().scaledDensity * 25.0f) + 0.5d));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(textStartColor);
        this.rotateAnimator = ValueAnimator.ofInt(0, 360);
        this.rotateAnimator.addUpdateListener(animator -> {
            this.angle = (Integer) animator.getAnimatedValue();
            invalidate();
        });
        this.rotateAnimator.setDuration(1200L);
        this.rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.argbEvaluator = new ArgbEvaluator();
        this.colorAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.colorAnimator.setDuration(this.colorChangeDuration);
        this.colorAnimator.addUpdateListener(animator -> {
            float fraction = (Float) animator.getAnimatedValue();
            // Both colors use the same fraction, so text and ring reach their end colors together.
            int textColor = (Integer) this.argbEvaluator.evaluate(fraction, textStartColor, textEndColor);
            int ringColor = (Integer) this.argbEvaluator.evaluate(fraction, ringStartColor, ringEndColor);
            this.textPaint.setColor(textColor);
            // setColor also replaces the paint's alpha, which onDraw sets again before the rings
            // and before the wedge.
            this.ringPaint.setColor(ringColor);
        });
    }

    public final int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 15 dp at density 2.75 is
        // 41.25, giving 41.
        return (int) ((getResources().getDisplayMetrics().density * dp) + 0.5d);
    }

    public void cancel() {
        this.rotateAnimator.cancel();
        this.colorAnimator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each ring is drawn at alpha 51, and all three share the inner edge center.x minus three
        // ring widths, so overlap darkens the band toward the middle. With a ring width of 30 and
        // center.x of 150, the 90-wide ring spans radii 60 to 150, the 60-wide one 60 to 120, and
        // the 30-wide one 60 to 90.
        this.ringPaint.setAlpha(51);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.ringWidth * 3.0f);
        canvas.drawCircle(this.center.x, this.center.y, this.center.x - (this.ringWidth * 1.5f), this.ringPaint);
        this.ringPaint.setStrokeWidth(this.ringWidth * 2.0f);
        canvas.drawCircle(this.center.x, this.center.y, this.center.x - (this.ringWidth * 2.0f), this.ringPaint);
        this.ringPaint.setStrokeWidth(this.ringWidth);
        canvas.drawCircle(this.center.x, this.center.y, this.center.x - (this.ringWidth * 2.5f), this.ringPaint);
        this.ringPaint.setAlpha(128);
        this.ringPaint.setStyle(Paint.Style.FILL);
        // Filled wedge from the current angle sweeping 40 degrees, with the center included;
        // arcRect is the view inset by 1 dp.
        canvas.drawArc(this.arcRect, this.angle, 40.0f, true, this.ringPaint);
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        // Places the baseline so the text box is centered on center.y: with top -30 and bottom 8,
        // the offset is |8 - 19| = 11 below the center.
        float textY = Math.abs(metrics.bottom - ((metrics.bottom - metrics.top) / 2.0f)) + this.center.y;
        canvas.drawText(this.junkSize, this.center.x, textY, this.textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.center = new PointF(w / 2.0f, h / 2.0f);
        // A fixed 15 dp whatever the size; only center and arcRect depend on w and h.
        this.ringWidth = dpToPx(15.0f);
        this.arcRect = new RectF(dpToPx(1.0f), dpToPx(1.0f), w - dpToPx(1.0f), h - dpToPx(1.0f));
    }

    public void pause() {
        // Only running animators are paused, and resume acts only on paused ones, so pause
        // followed by resume keeps the current angle and color fraction.
        if (this.rotateAnimator.isRunning()) {
            this.rotateAnimator.pause();
        }
        if (this.colorAnimator.isRunning()) {
            this.colorAnimator.pause();
        }
    }

    public void resume() {
        if (this.rotateAnimator.isPaused()) {
            this.rotateAnimator.resume();
        }
        if (this.colorAnimator.isPaused()) {
            this.colorAnimator.resume();
        }
    }

    public void setColorChangeDuration(long millis) {
        this.colorChangeDuration = millis;
        this.colorAnimator.setDuration(this.colorChangeDuration);
    }

    public void setJunkSize(String junkSize) {
        // Nothing is invalidated here; the new text appears on the next redraw, such as the
        // rotation's next frame.
        this.junkSize = junkSize;
    }

    public void start() {
        // Cancelling first and resetting the angle and colors makes every call begin again from 0
        // degrees and the start colors, even while running.
        this.rotateAnimator.cancel();
        this.colorAnimator.cancel();
        this.angle = 0;
        this.ringPaint.setColor(ringStartColor);
        this.textPaint.setColor(textStartColor);
        this.rotateAnimator.start();
        this.colorAnimator.start();
    }
}
