package app.rubbish.scan.engine;

import android.os.Environment;

import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.android.phone.clean.junk.cache.app.sys.HSAppSysCache;
import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;

import app.clean.common.CommonFileCleaner;
import app.tasks.TaskScheduler;
import common.boost.memory.clean.manager.MemoryManager;

/**
 * One clean of JunkCleaner. It runs twice: off the main thread it deletes the folders and stops the apps, then,
 * posted to the main thread, it tells the cleaner's callback the bytes freed.
 */
public final class JunkCleanTask implements Runnable {
    public final JunkCleaner cleaner;
    public boolean cleaned;
    public long freedSize;

    public JunkCleanTask(JunkCleaner cleaner, long freedSize) {
        this.cleaner = cleaner;
        this.freedSize = freedSize;
    }

    @Override
    public void run() {
        if (!cleaned) {
            for (HSAppSysCache cache : cleaner.sysCaches) {
                freedSize += CommonFileCleaner.delete(cache.path, cache.size);
            }
            for (HSAppJunkCache cache : cleaner.appJunkCaches) {
                freedSize += CommonFileCleaner.delete(cache.path, cache.size);
            }
            for (HSPathFileCache cache : cleaner.pathCaches) {
                freedSize += CommonFileCleaner.delete(cache.path, cache.a);
            }
            MemoryManager.stopApps(cleaner.memories);
            cleaned = true;
            TaskScheduler.post(this);
            return;
        }
        if (cleaner.callback != null) {
            cleaner.callback.onProgress(freedSize, Environment.getExternalStorageDirectory().getPath());
        }
    }
}
