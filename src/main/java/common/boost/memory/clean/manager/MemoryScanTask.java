package common.boost.memory.clean.manager;

import android.os.Handler;

import com.android.phone.clean.memory.HSAppMemory;

import app.tasks.TaskScheduler;

import java.util.List;

/**
 * One scan of MemoryManager. It runs twice: off the main thread it lists the apps, then, posted to the listener's
 * thread, it answers the listener if that is still registered.
 */
public final class MemoryScanTask implements Runnable {
    public final MemoryManager manager;
    public final MemoryManager.ScanListener listener;
    public final Handler handler;
    public boolean scanned;
    public List<HSAppMemory> apps;
    public String error;

    public MemoryScanTask(MemoryManager manager, MemoryManager.ScanListener listener, Handler handler) {
        this.manager = manager;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!scanned) {
            try {
                apps = MemoryManager.scanApps();
            } catch (RuntimeException e) {
                error = String.valueOf(e);
            }
            scanned = true;
            if (handler != null) {
                handler.post(this);
            } else {
                TaskScheduler.post(this);
            }
            return;
        }
        if (!manager.scanListeners.remove(listener)) {
            return;
        }
        if (apps == null) {
            listener.onScanFailed(-1, error);
            return;
        }
        long totalSize = 0;
        for (HSAppMemory app : apps) {
            totalSize += app.c();
        }
        listener.onScanFinished(apps, totalSize);
    }
}
