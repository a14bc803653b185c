/*
 * Renders a scene clipped to a circle: a solid fill, diagonal rain streaks, and an icon bitmap
 * that shakes in place and later flies off toward the upper right. Three handlers carry three
 * runnables, and three static steps advance the scene. spawnDrop adds at most one drop per
 * interval, reusing objects from raindropStack. updateDrops moves drops and returns those that
 * have fallen out to that stack. stepIcon shakes or flies the icon and reschedules itself every 16
 * ms. The paused flag, set by resetMatrix, stops spawning, switches the icon to fly-out and makes
 * restart do nothing.
 */
package cun.ttn.rplx.uno.sys.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.momery.Memory0FasterScanFragment;

import lib.app.base.core.ui.widget.RainUpdateTask;
import lib.app.base.core.ui.widget.RainSpawnTask;
import lib.app.base.core.ui.widget.RainStepTask;
import app.memory.actions.RainViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class RainView
        extends View {
    /**
     * When true, no drops spawn, the icon flies out instead of shaking, and restart returns at
     * once.
     */
    public boolean paused;

    public int rainColor = Color.parseColor("#FFFFEE");
    private static final float DEFAULT_STROKE_WIDTH = 5f;   // 画笔默认宽度
    private static final int MAX_DROPS_NUMS = 100;          // 最多绘制100个雨滴对象
    private static final int DROP_INTERVAL_MS = 30;         // 发射雨滴的时间间隔(毫秒)
    private static final float DEFAULT_DROP_SPEED = 16.0f;  // 默认雨滴速度
    private static final float DEFAULT_SLOPE = -1.2f;       // 默认雨滴倾斜度(-1.2)


    /**
     * 	用于绘图的对象
     */
    public Paint rainPaint;        // 绘制雨滴
    public Paint iconPaint;        // 绘制图标


    /**
     * 存放雨滴信息的集合
     */
    public List<Raindrop> dropList;                // 存放雨滴的列表
    public List<Raindrop> invalidDropsList;        // 存放无效的雨滴
    /**
     * Capped at maxDropsNums so spawnDrop can reuse drops instead of allocating new ones.
     */
    public Stack<Raindrop> raindropStack;          // 存放无效的雨滴备用

    // 定义绘图区域
    public RectF mDisplayRect;         // 用于存放View所占区域的框
    public RectF mDropBounds;          // 雨滴框
    public Path iconPath;

    /**
     * Top-left corner that centers the icon; it stays at (0, 0) until onSizeChanged runs.
     */
    public Point orignPoint = new Point();


    /**
     * 执行点动画的Handler
     */
    public Handler rainHandler = new Handler();
    public Handler dropSpawnHandler = new Handler();
    public Handler iconStepHandler = new Handler();

    /**
     *  关于雨滴的属性
     */
    public Random rand = new Random();            // 随机数产生器
    public float dropSlope = DEFAULT_SLOPE;       // 雨滴下落的倾斜度
    public float dropSpeed = DEFAULT_DROP_SPEED;  // 雨滴下落的速度
    /**
     * Field initializers run after the View constructor returns, so getResources is already usable
     * in dpToPx here.
     */
    public float dropLength = dpToPx(35);         // 雨滴的长度
    public int dropIntervalMs = DROP_INTERVAL_MS; // 雨滴下落的时间间隔(毫秒)
    public float strokeWidth = DEFAULT_STROKE_WIDTH; // 画笔宽度(雨滴宽度)
    public int maxDropsNums = MAX_DROPS_NUMS;     // 雨滴数量

    public Runnable rainRunnable = new RainUpdateTask(this);
    public Runnable iconStepRunnable = new RainStepTask(this);
    public Runnable dropSpawnRunnable = new RainSpawnTask(this);

    public long lastInvalidateTime;
    public long lastDropTime;
    public Matrix iconMatrix;
    public Bitmap icon;
    public int iconSize;

    /**
     * While shaking, a phase counter from 0 to 5; once paused, the distance flown so far in
     * pixels.
     */
    public int step;

    public interface OnAnimationEndListener {
    }

    /**
     * Must be a RainViewListener, since stepIcon casts it to that type when the fly-out ends.
     */
    public OnAnimationEndListener animationEndListener;

    public RainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        rainPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 用于绘制雨滴
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 用于绘制火箭Icon
        rainPaint.setStrokeCap(Paint.Cap.ROUND); // 笔触效果为圆形，比较柔和
        rainPaint.setColor(rainColor);
        rainPaint.setAlpha(150);
        rainPaint.setStyle(Paint.Style.STROKE); // 设置为绘制线条而不是填充内部
        rainPaint.setStrokeWidth(strokeWidth);

        mDisplayRect = new RectF();
        mDropBounds = new RectF();
        iconPath = new Path();
        dropList = new ArrayList<Raindrop>(maxDropsNums); // 初始化雨滴集合
        invalidDropsList = new ArrayList<Raindrop>(maxDropsNums);   // 初始化无效雨滴
        raindropStack = new Stack<Raindrop>();
        // Only rain and spawning start here; the icon stays still until restart posts
        // iconStepRunnable. spawnDrop adds nothing until onSizeChanged gives mDisplayRect a size.
        rainHandler.post(rainRunnable);
        dropSpawnHandler.post(dropSpawnRunnable);

        iconMatrix = new Matrix();
        Bitmap iconTemp = BitmapFactory.decodeResource(getResources(), R.drawable.rocket__easyi);
        iconSize = dpToPx(70);
        // Scaled once to a square of iconSize, 70 dp, without filtering; iconTemp is not kept.
        icon = Bitmap.createScaledBitmap(iconTemp, iconSize, iconSize, false);
    }

    // 移动雨滴, 把落出区域的雨滴放回备用栈
    public static void updateDrops(RainView view) {
        // Drops to retire are gathered first and removed after the loop, because removing from
        // dropList while iterating over it would throw ConcurrentModificationException.
        view.invalidDropsList.clear();
        for (Raindrop drop : view.dropList) {
            // A drop is retired once y minus its height passes below the bottom edge.
            if (drop.y - drop.height > view.mDisplayRect.bottom) {
                view.invalidDropsList.add(drop);
                // Keeps the pool at maxDropsNums by discarding its top entry before the push.
                if (view.raindropStack.size() >= view.maxDropsNums) {
                    view.raindropStack.pop();
                }
                view.raindropStack.push(drop);
                continue;
            }
            // Each tick moves a drop speed pixels sideways, to the left when the slope is
            // negative, and abs(slope) times speed down: with -1.2 and 16, x falls by 16 and y
            // grows by 19.2.
            drop.x = drop.dropSlope >= 0.0f ? drop.x + drop.speed : drop.x - drop.speed;
            drop.y += drop.verticalSpeed;
        }
        if (!view.invalidDropsList.isEmpty()) {
            view.dropList.removeAll(view.invalidDropsList);
        }
        // With no drops left nothing moves, so no redraw is requested.
        if (!view.dropList.isEmpty()) {
            view.invalidateViewStrict();
        }
    }

    public static Handler getRainHandler(RainView view) {
        return view.rainHandler;
    }

    // 按时间间隔生成一个新雨滴, 优先复用备用栈中的对象
    public static void spawnDrop(RainView view) {
        // A non-empty rect built from integer sizes is at least 1 wide, which keeps the nextInt
        // bound below valid.
        if (!view.paused && view.dropList.size() < view.maxDropsNums && !view.mDisplayRect.isEmpty()) {
            long time = System.currentTimeMillis();
            // At most one drop per dropIntervalMs, however often this runs.
            if (time - view.lastDropTime >= view.dropIntervalMs) {
                view.lastDropTime = time;
                Raindrop drop;
                if (view.raindropStack.isEmpty()) {
                    drop = view.new Raindrop();
                } else {
                    drop = view.raindropStack.pop();
                }
                drop.dropSlope = view.dropSlope;
                drop.speed = view.dropSpeed;
                drop.verticalSpeed = Math.abs(drop.dropSlope) * drop.speed;
                // Converting to degrees and back leaves atan(slope) in radians, and the streak is
                // split along that angle. For -1.2 the angle is about -50.2 degrees, so a 70 px
                // drop is about 44.8 wide and 53.8 high.
                double angle = Math.toDegrees(Math.atan(drop.dropSlope)) * Math.PI / 180.0;
                double length = view.dropLength;
                drop.width = (float) Math.abs(Math.cos(angle) * length);
                drop.height = (float) Math.abs(Math.sin(angle) * length);
                // An even offset from 0 up to nearly twice the width, so drops that move left can
                // start past the right edge and drift in.
                drop.x = view.mDisplayRect.left + view.rand.nextInt((int) view.mDisplayRect.width()) * 2;
                // Starts fully above the top edge so the streak enters from outside.
                drop.y = view.mDisplayRect.top - drop.height;
                view.dropList.add(drop);
            }
        }
    }

    public static Handler getDropSpawnHandler(RainView view) {
        return view.dropSpawnHandler;
    }

    // 未暂停时图标来回抖动, 暂停后图标加速飞出, 飞出后通知监听器
    public static void stepIcon(RainView view) {
        if (!view.paused) {
            // Ticks 0 to 2 move the icon baseStep right and down, and ticks 3 to 5 move it back,
            // so every six ticks it returns to where it was.
            int offset = view.step >= 3 ? -view.baseStep : view.baseStep;
            view.iconMatrix.postTranslate(offset, offset);
            if (++view.step >= 6) {
                view.step = 0;
            }
        } else {
            // Once paused, step holds the distance flown, and flyOutStep grows by 12 percent per
            // tick with truncation, and by at least 1: 10 becomes 11, 6 becomes 7.
            view.flyOutStep = Math.max(view.flyOutStep + 1, (int) (view.flyOutStep * 1.12f));
            int delta = view.flyOutStep;
            view.step = view.step + delta;
            // The fly-out ends once the distance passes the icon's left offset plus its size.
            if (view.step > view.orignPoint.x + view.iconSize) {
                OnAnimationEndListener listener = view.animationEndListener;
                if (listener != null) {
                    RainViewListener endListener = (RainViewListener) listener;
                    // Hands the end to the fragment held by the listener, starting that listener's
                    // animation on the fragment's rain view.
                    Memory0FasterScanFragment.getRainView(endListener.fragment).startAnimation(endListener.animation);
                }
                // Returning before the repost below ends the icon loop.
                return;
            }
            // Moves right and up by the same amount, since y grows downward.
            view.iconMatrix.postTranslate(delta, -delta);
            view.invalidateViewStrict();
        }
        view.iconStepHandler.postDelayed(view.iconStepRunnable, 16L);
    }

    public final int dpToPx(float dip) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (scale * dip + 0.5);
    }

    /**
     * Field initializers run in textual order, so baseStep must stay above flyOutStep.
     */
    public int baseStep = dpToPx(1);
    public int flyOutStep = baseStep * 3;

    /**
     * Allows one redraw per 16 ms; a call inside that window is dropped rather than deferred, and
     * updateDrops and stepIcon share the same window.
     */
    public final void invalidateViewStrict() {
        long time = System.currentTimeMillis();
        if (time - lastInvalidateTime >= 16) {
            lastInvalidateTime = time;
            invalidate();
        }
    }

    /**
     * Non-static inner class, so instances are created through a RainView, as in view.new
     * Raindrop().
     */
    private class Raindrop {
        public float height;           // 雨滴高度
        public float width;            // 雨滴宽度
        public float speed;            // 雨滴速度
        public float verticalSpeed;    // 雨滴竖直速度
        public float x;                // 雨滴x坐标
        public float y;                // 雨滴y坐标
        public float dropSlope;        // 倾斜度
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Only AT_MOST sides fall back to 300 px, and other sides keep their spec size: an AT_MOST
        // width with an exact height of 500 gives 300 by 500.
        if (specModeWidth == MeasureSpec.AT_MOST && specModeHeight == MeasureSpec.AT_MOST) {
            specSizeWidth = 300;
            specSizeHeight = 300;
        } else if (specModeWidth == MeasureSpec.AT_MOST) {
            specSizeWidth = 300;
        } else if (specModeHeight == MeasureSpec.AT_MOST) {
            specSizeHeight = 300;
        }

        setMeasuredDimension(specSizeWidth, specSizeHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDisplayRect.set(0, 0, w, h);
        mDropBounds.set(0, mDisplayRect.top, w, mDisplayRect.bottom);

        iconPath.reset();
        // The clip circle takes both its center and its radius from the width, so on a taller view
        // it sits at the top with a diameter of w.
        iconPath.addCircle(w / 2.0f, w / 2.0f, w / 2.0f, Path.Direction.CCW);

        // Centers the icon: a 300 px view with a 140 px icon gives 80. The icon moves by the
        // change of that point, so a new size keeps its shake or fly-out offset.
        Point oldOrign = orignPoint;
        orignPoint = new Point((w - iconSize) / 2, (h - iconSize) / 2);
        iconMatrix.postTranslate(orignPoint.x - oldOrign.x, orignPoint.y - oldOrign.y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Clipping keeps the fill, the drops and the icon inside the circle until restore.
        canvas.clipPath(iconPath);
        canvas.drawColor(0xffffe000);
        for (Raindrop drop : dropList) {
            float rectRight, rectLeft;
            // The line runs from (x, y) down to y plus height, ending to the right of x for a
            // positive slope and to the left otherwise.
            if (drop.dropSlope > 0) {
                // 当倾斜角为正的时候
                rectRight = drop.x;
                rectLeft = rectRight + drop.width;
            } else {
                // 倾斜角为负的时候
                rectRight = drop.x;
                rectLeft = drop.x - drop.width;
            }
            float rectBottom = drop.y + drop.height;
            canvas.drawLine(rectRight, drop.y, rectLeft, rectBottom, rainPaint);
        }
        canvas.drawBitmap(icon, iconMatrix, iconPaint);
        canvas.restore();
    }

    public void resetMatrix() {
        // Puts the icon back at its centered origin and sets paused, which switches stepIcon to
        // fly-out and stops spawnDrop.
        iconMatrix.reset();
        iconMatrix.postTranslate(orignPoint.x, orignPoint.y);
        paused = true;
    }

    /**
     * Clears every list and sets the handlers to null, so restart and stopAnimations must not be
     * called after this.
     */
    public void release() {
        stopAnimations();
        invalidDropsList.clear();
        dropList.clear();
        raindropStack.clear();
        rainHandler = null;
        dropSpawnHandler = null;
        iconStepHandler = null;
    }

    public void restart() {
        // Once paused, the view cannot be started again through this method.
        if (paused) {
            return;
        }
        // Each runnable is removed before it is posted again, so repeated calls keep a single
        // chain per handler.
        rainHandler.removeCallbacks(rainRunnable);
        rainHandler.post(rainRunnable);
        dropSpawnHandler.removeCallbacks(dropSpawnRunnable);
        dropSpawnHandler.post(dropSpawnRunnable);
        iconStepHandler.removeCallbacks(iconStepRunnable);
        iconStepHandler.post(iconStepRunnable);
        step = 0;
        paused = false;
    }

    public void stopAnimations() {
        rainHandler.removeCallbacks(rainRunnable);
        dropSpawnHandler.removeCallbacks(dropSpawnRunnable);
        iconStepHandler.removeCallbacks(iconStepRunnable);

        // A paused icon keeps its fly-out position; otherwise it goes back to the centered origin.
        if (!paused) {
            iconMatrix.reset();
            iconMatrix.postTranslate(orignPoint.x, orignPoint.y);
        }
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.animationEndListener = listener;
    }

}
