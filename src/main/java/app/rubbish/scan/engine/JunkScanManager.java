package app.rubbish.scan.engine;

import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.android.phone.clean.junk.cache.app.sys.HSAppSysCache;
import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.android.phone.clean.memory.HSAppMemory;

import app.rubbish.scan.engine.junk.JunkFileScanner;
import app.rubbish.scan.engine.junk.ScanProgressListener;
import app.tasks.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts junk scans (JunkFileScanner) and holds the last result: installed apps' caches, running apps' memory, apps'
 * junk folders, ad caches and .apk files, each with its size in bytes. progressListener hears the progress and the
 * end on the main thread.
 */
public class JunkScanManager {
    public static class Holder {
        public static JunkScanManager INSTANCE = new JunkScanManager();
    }

    public ScanProgressListener progressListener;
    /** How long the last scan took, in milliseconds; 0 before the first. */
    public long scanDuration;
    /** Whether a result that found junk is held; a clean drops it. */
    public boolean hasResult;
    public long totalSize;

    public List<HSAppSysCache> sysCaches = new ArrayList<>();
    public long sysCacheSize;
    public List<HSAppMemory> memories = new ArrayList<>();
    public long memorySize;
    public List<HSAppJunkCache> appJunkCaches = new ArrayList<>();
    public long appJunkSize;
    public List<HSPathFileCache> pathCaches = new ArrayList<>();
    public long pathCacheSize;
    public List<HSCommonFileCache> commonCaches = new ArrayList<>();
    public long commonCacheSize;

    public boolean hasScanResult() {
        return hasResult;
    }

    public boolean isScanCompleted() {
        return JunkFileScanner.instance.isFinished();
    }

    /** Starts a new scan off the main thread, dropping one under way. */
    public void startScan() {
        JunkFileScanner.instance.cancelled = true;
        JunkFileScanner.instance = new JunkFileScanner();
        TaskScheduler.execute(JunkFileScanner.instance);
    }

    /** Drops the scan under way and the progress listener. */
    public void stopScan() {
        JunkFileScanner.instance.cancelled = true;
        progressListener = null;
    }

    /** Takes the finished scan's result and tells the progress listener; on the main thread. */
    public void finishScan(JunkFileScanner scanner) {
        sysCaches = scanner.sysCaches;
        sysCacheSize = scanner.sysCacheSize;
        memories = scanner.memories;
        memorySize = scanner.memorySize;
        appJunkCaches = scanner.appJunkCaches;
        appJunkSize = scanner.appJunkSize;
        pathCaches = scanner.pathCaches;
        pathCacheSize = scanner.pathCacheSize;
        commonCaches = scanner.commonCaches;
        commonCacheSize = scanner.commonCacheSize;
        totalSize = sysCacheSize + memorySize + appJunkSize + pathCacheSize + commonCacheSize;
        scanDuration = scanner.duration;
        hasResult = totalSize > 0;
        if (progressListener != null) {
            progressListener.onScanFinished();
        }
    }
}
