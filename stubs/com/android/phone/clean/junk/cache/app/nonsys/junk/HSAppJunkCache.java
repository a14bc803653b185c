/*
 * Stand-in for the outside cleaner framework's model of an app's junk files, which no registry serves: the members
 * the project calls, filled in by the project's junk engine (app.rubbish.scan.engine) from the AppJunkCache.db rules.
 */
package com.android.phone.clean.junk.cache.app.nonsys.junk;

import java.io.Serializable;

/**
 * One folder of an app's junk on external storage: the app's label and package, the folder and its size in bytes.
 */
public class HSAppJunkCache implements Serializable {
    public String label;
    public String packageName;
    public String path;
    public long size;

    public HSAppJunkCache(String label, String packageName, String path, long size) {
        this.label = label;
        this.packageName = packageName;
        this.path = path;
        this.size = size;
    }

    /** The app's label, or its package name when neither the device nor the rule knows the app. */
    public String a() {
        return label;
    }

    /** The app's package name. */
    public String b() {
        return packageName;
    }

    /** The junk's size in bytes. */
    public long c() {
        return size;
    }
}
