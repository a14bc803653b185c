package app.rubbish.scan.engine;

import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.android.phone.clean.junk.cache.app.sys.HSAppSysCache;
import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.android.phone.clean.memory.HSAppMemory;

import app.tasks.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Cleans what a junk scan found, after CommonFileCleaner has deleted commonCaches (CommonCacheCleanListener hands
 * over): deletes the folders of sysCaches, appJunkCaches and pathCaches and stops the apps of memories, off the main
 * thread. The callback hears onStart when this begins and onProgress with the bytes freed when it ends, on the main
 * thread.
 */
public class JunkCleaner {
    public static class Holder {
        public static JunkCleaner INSTANCE = new JunkCleaner();
    }

    public CacheScanner.Callback callback;
    public List<HSAppSysCache> sysCaches = new ArrayList<>();
    public List<HSAppMemory> memories = new ArrayList<>();
    public List<HSAppJunkCache> appJunkCaches = new ArrayList<>();
    public List<HSCommonFileCache> commonCaches = new ArrayList<>();
    public List<HSPathFileCache> pathCaches = new ArrayList<>();

    public static JunkCleaner getInstance() {
        return Holder.INSTANCE;
    }

    /** Cleans the lists other than commonCaches; freedSize is what deleting commonCaches freed. The held scan result is dropped. */
    public void clean(long freedSize) {
        JunkScanManager.Holder.INSTANCE.hasResult = false;
        if (callback != null) {
            callback.onStart();
        }
        TaskScheduler.execute(new JunkCleanTask(this, freedSize));
    }
}
