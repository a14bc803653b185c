package app.clean.common;

import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import app.tasks.TaskScheduler;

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

    /** Deletes the file, or the folder with all it holds; returns the bytes freed. */
    public static long delete(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += delete(child);
            }
        } else {
            size = file.length();
        }
        return file.delete() ? size : 0;
    }
}
