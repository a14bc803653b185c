package app.rubbish.scan.engine.junk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.SystemClock;

import com.android.optimize.framework.HSApplication;
import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.android.phone.clean.junk.cache.app.sys.HSAppSysCache;
import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.android.phone.clean.memory.HSAppMemory;

import app.database.AssetDatabaseOpener;
import app.rubbish.scan.engine.JunkScanManager;
import app.tasks.TaskScheduler;
import app.tools.AppInfoUtils;
import app.util.CommonUtils;
import common.boost.memory.clean.manager.MemoryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One junk scan. Off the main thread it sizes each installed app's cache folder on external storage
 * (Android/data/&lt;package&gt;/cache), lists the running apps' memory (MemoryManager), then walks external storage
 * for the folders that the rules of AppJunkCache.db (apps' junk) and ADCache.db (ad caches) name and for .apk files.
 * It reports each folder to the progress listener, and when done hands the result to JunkScanManager, both on the
 * main thread.
 */
public class JunkFileScanner implements Runnable {
    /** The scan under way or the last one; never null. */
    public static JunkFileScanner instance = new JunkFileScanner();

    public volatile boolean cancelled;
    public boolean scanned;
    public boolean finished;
    public long duration;
    public long totalSize;
    /** Rules by lower-case path under external storage: {package, app name} for apps' junk, the ad SDK's name for ads. */
    public Map<String, String[]> appRules = new HashMap<>();
    public Map<String, String> adRules = new HashMap<>();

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

    public boolean isFinished() {
        return finished;
    }

    /**
     * Runs twice: off the main thread it scans (a failure ends the scan with what was found so far), then, posted to
     * the main thread, it hands the result on unless the scan was dropped.
     */
    @Override
    public void run() {
        if (!scanned) {
            long start = SystemClock.uptimeMillis();
            try {
                scan();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            duration = SystemClock.uptimeMillis() - start;
            scanned = true;
            TaskScheduler.post(this);
            return;
        }
        if (!cancelled) {
            finished = true;
            JunkScanManager.Holder.INSTANCE.finishScan(this);
        }
    }

    public final void scan() {
        Context context = HSApplication.context;
        File root = Environment.getExternalStorageDirectory();
        PackageManager packageManager = context.getPackageManager();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            File cacheDir = new File(root, "Android/data/" + info.packageName + "/cache");
            long size = CommonUtils.getDirectorySize(cacheDir);
            if (size > 0) {
                sysCaches.add(new HSAppSysCache(packageManager.getApplicationLabel(info).toString(), info.packageName, cacheDir.getPath(), size));
                sysCacheSize += size;
                found(size, cacheDir);
            }
        }
        memories = MemoryManager.scanApps();
        for (HSAppMemory memory : memories) {
            memorySize += memory.c();
        }
        found(memorySize, root);
        loadRules();
        walk(root, "");
    }

    /** Reads the rules of the two asset databases. */
    public final void loadRules() {
        SQLiteDatabase appJunkDb = AssetDatabaseOpener.instance.openDatabase("AppJunkCache.db");
        Cursor cursor = appJunkDb.rawQuery("SELECT path, package_name, app_name FROM app_junk", null);
        while (cursor.moveToNext()) {
            appRules.put(cursor.getString(0).toLowerCase(Locale.US), new String[]{cursor.getString(1), cursor.getString(2)});
        }
        cursor.close();
        SQLiteDatabase adDb = AssetDatabaseOpener.instance.openDatabase("ADCache.db");
        cursor = adDb.rawQuery("SELECT path, ad_name FROM ad_cache", null);
        while (cursor.moveToNext()) {
            adRules.put(cursor.getString(0).toLowerCase(Locale.US), cursor.getString(1));
        }
        cursor.close();
    }

    /** Walks the folder; relativePath is its path under external storage, ending in "/" unless empty. */
    public final void walk(File dir, String relativePath) {
        File[] files = dir.listFiles();
        if (files == null || cancelled) {
            return;
        }
        found(0, dir);
        Arrays.sort(files);
        for (File file : files) {
            String path = (relativePath + file.getName()).toLowerCase(Locale.US);
            if (file.isDirectory()) {
                String[] appRule = appRules.get(path);
                String adName = adRules.get(path);
                if (appRule != null) {
                    long size = CommonUtils.getDirectorySize(file);
                    String label = AppInfoUtils.getAppName(appRule[0], false);
                    appJunkCaches.add(new HSAppJunkCache(label != null ? label : appRule[1], appRule[0], file.getPath(), size));
                    appJunkSize += size;
                    found(size, file);
                } else if (adName != null) {
                    long size = CommonUtils.getDirectorySize(file);
                    pathCaches.add(new HSPathFileCache(adName, file.getPath(), size));
                    pathCacheSize += size;
                    found(size, file);
                } else {
                    walk(file, path + "/");
                }
            } else if (path.endsWith(".apk")) {
                commonCaches.add(new HSCommonFileCache(file.getName(), file.getPath(), "apk", file.length()));
                commonCacheSize += file.length();
                found(file.length(), file);
            }
        }
    }

    /** Adds the size to the running total and posts the total and the path to the progress listener. */
    public final void found(long size, File file) {
        totalSize += size;
        TaskScheduler.post(new ScanProgressTask(this, totalSize, file.getPath()));
    }
}
