package common.boost.memory.clean.manager;

import com.android.phone.clean.memory.HSAppMemory;

import app.tasks.TaskScheduler;

import java.util.List;

/**
 * One clean of MemoryManager. It runs twice: off the main thread it stops the apps, then, posted to the main thread,
 * it tells the callback, if there is one.
 */
public final class MemoryCleanTask implements Runnable {
    public final List<HSAppMemory> apps;
    public final MemoryManager.CleanCallback callback;
    public boolean cleaned;
    public long freedSize;

    public MemoryCleanTask(List<HSAppMemory> apps, MemoryManager.CleanCallback callback) {
        this.apps = apps;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!cleaned) {
            freedSize = MemoryManager.stopApps(apps);
            cleaned = true;
            TaskScheduler.post(this);
            return;
        }
        if (callback != null) {
            callback.onCleanFinished(apps, freedSize);
        }
    }
}
