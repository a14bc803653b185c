/*
 * Stand-in for the outside cleaner framework's model of an installation package file, which no registry serves: the
 * members the project calls, filled in by the project's junk engine (app.rubbish.scan.engine).
 */
package com.android.phone.clean.junk.cache.nonapp.commonrule;

import java.io.Serializable;

/**
 * An .apk file on external storage. l tells whether a() may be decoded as an image of the package's icon; the
 * engine leaves it false, so lists show their default package icon.
 */
public class HSApkInfo implements Serializable {
    public String path;
    public boolean l;

    public HSApkInfo(String path) {
        this.path = path;
    }

    /** The .apk file's path. */
    public String a() {
        return path;
    }
}
