/*
 * Draws a stroked outline revealed from its start point as progress goes from 0 to 1, either a
 * circle or a three-point check mark. setupCirclePath sizes the circle from the laid-out width and
 * creates the PathMeasure and segment path, and onDraw draws nothing until it has run.
 * rebuildCheckPath swaps the check mark into that same PathMeasure, so it must follow
 * setupCirclePath. Two 0-to-1 animators are kept: a 10 ms start animator made in the constructor
 * and a 600 ms finish animator made on request. Both are cancelled when the view leaves its
 * window.
 */
package cun.ttn.rplx.uno.sys.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cun.ttn.rplx.uno.sys.R;

import lib.app.base.core.ui.widget.DoneViewStartTask;
import lib.app.base.core.ui.widget.DoneViewCompleteListener;
import lib.app.base.core.ui.widget.DoneViewDelayedStart;
import lib.app.base.core.ui.widget.DoneViewProgressListener;
import lib.app.base.core.ui.widget.DoneViewStartListener;
import lib.app.base.core.ui.widget.DoneViewFinishListener;

public class DoneView extends View {
    private static final float DEFAULT_STROKE_WIDTH = 15.0f;
    private static final int DEFAULT_SIZE = 150;

    /**
     * Side length in pixels, taken from getWidth in setupCirclePath; the circle and the check mark
     * are both scaled from it.
     */
    public int viewSize;
    public int color;
    public ValueAnimator startAnimator;
    public ValueAnimator finishAnimator;
    /**
     * Fraction of pathLength that onDraw draws, expected between 0 and 1.
     */
    public float progress;
    public boolean drawingCheck;
    public Paint paint;
    public Path circlePath;
    public Path segmentPath;
    /**
     * Measures whichever path was set last, circle or check mark; pathLength is cached from it and
     * has to be refreshed whenever the path changes.
     */
    public PathMeasure pathMeasure;
    public float pathLength;
    public float strokeWidth;

    public interface Callback {
    }

    public DoneView(Context context) {
        this(context, null);
    }

    public DoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawingCheck = false;
        this.strokeWidth = DEFAULT_STROKE_WIDTH;
        this.color = context.getResources().getColor(R.color.common_done_blue);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        this.startAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.startAnimator.addUpdateListener(new DoneViewProgressListener(this));
        // Only 10 ms long; the 600 ms finish animator is built separately by createFinishAnimator.
        this.startAnimator.setDuration(10L);
        this.startAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.startAnimator.addListener(new DoneViewStartListener(this));
        post(new DoneViewStartTask(this));
    }

    // Builds the circle path from the current width and prepares the measure and drawing paths.
    public static void setupCirclePath(DoneView view) {
        view.viewSize = view.getWidth();
        view.circlePath = new Path();
        // The width is divided as an integer before the float conversion: a 151 px width gives a
        // center of 75 and a radius of 50, two thirds of it.
        float center = view.viewSize / 2;
        view.circlePath.addCircle(center, center, center / 3.0f * 2.0f, Path.Direction.CW);
        view.pathMeasure = new PathMeasure();
        view.pathMeasure.setPath(view.circlePath, false);
        // Cached so onDraw can scale progress to a length on every frame without measuring again.
        view.pathLength = view.pathMeasure.getLength();
        view.segmentPath = new Path();
    }

    /**
     * Assigns and returns the value so it can be used as an expression; nothing here invalidates,
     * so the new value shows on the next redraw.
     */
    public static float setProgress(DoneView view, float progress) {
        view.progress = progress;
        return progress;
    }

    public static boolean setDrawingCheck(DoneView view, boolean drawingCheck) {
        view.drawingCheck = drawingCheck;
        return drawingCheck;
    }

    public static void dispatchFinish(DoneView view) {
    }

    public static ValueAnimator getStartAnimator(DoneView view) {
        return view.startAnimator;
    }

    public static void prepareFinishAnimator(DoneView view) {
        view.createFinishAnimator();
    }

    public static void switchToCheckPath(DoneView view) {
        view.rebuildCheckPath();
    }

    public static ValueAnimator getFinishAnimator(DoneView view) {
        return view.finishAnimator;
    }

    /**
     * Builds a new animator on each call and replaces the reference in finishAnimator; it is not
     * started here.
     */
    public final void createFinishAnimator() {
        this.finishAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.finishAnimator.addUpdateListener(new DoneViewFinishListener(this));
        this.finishAnimator.setDuration(600L);
        this.finishAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Replaces the circle in pathMeasure with a check mark scaled to viewSize, so pathMeasure must
     * already exist. For a 300 px view the points are (90, 150), (129, 198) and (204, 117). The
     * segment path is kept, and onDraw now reveals the check instead of the circle.
     */
    public final void rebuildCheckPath() {
        Path path = new Path();
        path.moveTo((float) (this.viewSize * 0.3d), (float) (this.viewSize * 0.5d));
        path.lineTo((float) (this.viewSize * 0.43d), (float) (this.viewSize * 0.66d));
        path.lineTo((float) (this.viewSize * 0.68d), (float) (this.viewSize * 0.39d));
        this.pathMeasure.setPath(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    public void setColor(int doneColor, int exitColor) {
        this.color = doneColor;
    }

    public void setCallback(Callback callback) {
    }

    public void start() {
        // Stroke width and color reach the paint only here, so setStrokeWidth and setColor take
        // effect only when called before start.
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.color);
        this.startAnimator.addListener(new DoneViewCompleteListener(this));
        // The start is delayed by 100 ms through the view's message queue.
        postDelayed(new DoneViewDelayedStart(this), 100L);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // finishAnimator stays null until createFinishAnimator runs, hence the null check before
        // asking whether it is running.
        if (this.startAnimator != null && this.startAnimator.isRunning()) {
            this.startAnimator.cancel();
        }
        if (this.finishAnimator != null && this.finishAnimator.isRunning()) {
            this.finishAnimator.cancel();
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // segmentPath is created only by setupCirclePath, so nothing is drawn before that runs.
        if (this.segmentPath == null) {
            return;
        }
        this.segmentPath.reset();
        // Copies the first progress share of the path, starting with a moveTo: progress 0.25 on a
        // path 400 px long copies the first 100 px.
        this.pathMeasure.getSegment(0.0f, this.pathLength * this.progress, this.segmentPath, true);
        canvas.drawPath(this.segmentPath, this.paint);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measured size is overwritten below; only the specs are used.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modw = View.MeasureSpec.getMode(widthMeasureSpec);
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int modh = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = Math.min(specSize, View.MeasureSpec.getSize(heightMeasureSpec));
        // Only when neither side is AT_MOST is the
        // square sized to the smaller spec, never below 150. An exact 400 by 300 gives 300 by 300,
        // and an exact 100 by 100 gives 150 by 150.
        if (modw != View.MeasureSpec.AT_MOST && modh != View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(Math.max(size, DEFAULT_SIZE), Math.max(size, DEFAULT_SIZE));
        } else {
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE);
        }
    }
}
