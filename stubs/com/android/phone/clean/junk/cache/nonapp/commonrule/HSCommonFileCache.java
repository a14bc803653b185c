/*
 * Stand-in for the outside cleaner framework's model of a file found by a common rule (a file kind), which no
 * registry serves: the members the project calls, filled in by the project's junk engine (app.rubbish.scan.engine).
 */
package com.android.phone.clean.junk.cache.nonapp.commonrule;

import java.io.Serializable;

/**
 * One file of a known kind on external storage: c = its name, e = its size in bytes, path = the file, kind = its
 * extension, a = its package info when it is an .apk.
 */
public class HSCommonFileCache implements Serializable {
    public HSApkInfo a;
    public String c;
    public long e;
    public String path;
    public String kind;

    public HSCommonFileCache(String name, String path, String kind, long size) {
        this.c = name;
        this.path = path;
        this.kind = kind;
        this.e = size;
        if ("apk".equals(kind)) {
            this.a = new HSApkInfo(path);
        }
    }

    /** Whether this file is of the given kind, such as "apk". */
    public boolean a(String kind) {
        return kind.equalsIgnoreCase(this.kind);
    }
}
