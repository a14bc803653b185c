/*
 * Stand-in for the outside cleaner framework's model of a cache found by a path rule, which no registry serves: the
 * members the project calls, filled in by the project's junk engine (app.rubbish.scan.engine) from the ADCache.db rules.
 */
package com.android.phone.clean.junk.cache.nonapp.pathrule;

import java.io.Serializable;

/**
 * One ad SDK's cache folder on external storage: a = size in bytes, c = the ad SDK's name, path = the folder.
 */
public class HSPathFileCache implements Serializable {
    public long a;
    public String c;
    public String path;

    public HSPathFileCache(String name, String path, long size) {
        this.c = name;
        this.path = path;
        this.a = size;
    }
}
