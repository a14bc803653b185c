package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's tasks: {@link #execute} on one background thread, in order; {@link #post} and the delayed
 * forms on the main thread.
 */
public class TaskScheduler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs the task on the background thread, after the tasks handed in before it. */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    /** Runs the task on the main thread after the delay in milliseconds. */
    public static void runDelayed(long delayMillis, Runnable task) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        runDelayed(delayMillis, task);
    }

    public static void executeDelayed(long delayMillis, Runnable task) {
        runDelayed(delayMillis, task);
    }

    public static void scheduleDelayed(long delayMillis, Runnable task) {
        runDelayed(delayMillis, task);
    }

    public static void schedule(long delayMillis, Runnable task) {
        runDelayed(delayMillis, task);
    }
}
