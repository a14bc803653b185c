package app.clean.common;

import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import app.tasks.TaskScheduler;

import java.util.List;

/**
 * One clean of CommonFileCleaner. It runs twice: off the main thread it deletes the files, then, posted to the main
 * thread, it tells the listener.
 */
public final class CommonFileCleanTask implements Runnable {
    public final List<HSCommonFileCache> caches;
    public final CommonFileCleaner.CleanListener listener;
    public boolean cleaned;
    public long freedSize;

    public CommonFileCleanTask(List<HSCommonFileCache> caches, CommonFileCleaner.CleanListener listener) {
        this.caches = caches;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!cleaned) {
            for (HSCommonFileCache cache : caches) {
                freedSize += CommonFileCleaner.delete(cache.path, cache.e);
            }
            cleaned = true;
            TaskScheduler.post(this);
            return;
        }
        listener.onCleanFinished(freedSize);
    }
}
