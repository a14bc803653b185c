/*
 * Stand-in for the outside cleaner framework's model of one installed app's cache, which no registry serves: the
 * members the project calls, filled in by the project's junk engine (app.rubbish.scan.engine).
 */
package com.android.phone.clean.junk.cache.app.sys;

import java.io.Serializable;

/**
 * One installed app's cache folder: the app's label and package, the folder and its size in bytes.
 */
public class HSAppSysCache implements Serializable {
    public String label;
    public String packageName;
    public String path;
    public long size;

    public HSAppSysCache(String label, String packageName, String path, long size) {
        this.label = label;
        this.packageName = packageName;
        this.path = path;
        this.size = size;
    }

    /** The app's label. */
    public String a() {
        return label;
    }

    /** The app's package name. */
    public String b() {
        return packageName;
    }

    /** The cache's size in bytes. */
    public long c() {
        return size;
    }
}
