package app.clean.common;

import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import app.tasks.TaskScheduler;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the files that a junk scan found by common rule (.apk files) off the main thread, then tells its listener on
 * the main thread.
 */
public class CommonFileCleaner {
    public static class Holder {
        public static CommonFileCleaner INSTANCE = new CommonFileCleaner();
    }

    public interface CleanListener {
        /** The files are deleted; freedSize is the bytes freed. */
        void onCleanFinished(long freedSize);
    }

    public void clean(List<HSCommonFileCache> caches, CleanListener listener) {
        TaskScheduler.execute(new CommonFileCleanTask(new ArrayList<>(caches), listener));
    }

    /**
     * Deletes the file, or the folder with all it holds (CommonUtils.deleteRecursively); returns size, the bytes the
     * scan found there, once it is gone, else 0.
     */
    public static long delete(String path, long size) {
        File file = new File(path);
        CommonUtils.deleteRecursively(file);
        return file.exists() ? 0 : size;
    }
}
