package app.base.core.common.feature.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A file cache of values, one file per key in the app's cache folder. A file holds the value's Java serialisation,
 * after an optional "&lt;13-digit build time in ms&gt;-&lt;lifetime in s&gt; " header that CommonUtils.isCacheExpired
 * and isValidHeader read; put writes no header, so its values do not expire.
 */
public class CacheStore {
    public CacheDir cacheDir;

    public CacheStore(Context context) {
        cacheDir = new CacheDir(new File(context.getCacheDir(), "cache_store"));
    }

    /** The app's cache store. */
    public static CacheStore of(Context context) {
        return new CacheStore(context);
    }

    public static CacheStore getInstance(Context context) {
        return of(context);
    }

    /** Writes the value under the key; a failure is printed and leaves no file. */
    public void put(String key, Serializable value) {
        File file = cacheDir.getFile(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    public void putList(String key, List<String> list) {
        put(key, new ArrayList<>(list));
    }

    /** The folder of a cache store's files. */
    public static class CacheDir {
        public final File dir;

        public CacheDir(File dir) {
            this.dir = dir;
        }

        /** The file of the key. */
        public File getFile(String key) {
            dir.mkdirs();
            return new File(dir, key);
        }
    }
}
