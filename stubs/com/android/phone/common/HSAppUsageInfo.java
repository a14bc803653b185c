/*
 * Stand-in for the outside cleaner framework's model of an app in use, which no registry serves: the members the
 * project calls, filled in by the project's app scan (usage.scan.AppUsageScanner).
 */
package com.android.phone.common;

import java.io.Serializable;

/**
 * An app that runs or was used lately: its package, its label and the ids of its running processes (none when it
 * was only used lately).
 */
public class HSAppUsageInfo implements Serializable {
    public String packageName;
    public String label;
    public int[] pids;

    public HSAppUsageInfo(String packageName, String label, int[] pids) {
        this.packageName = packageName;
        this.label = label;
        this.pids = pids;
    }

    /** The app's label. */
    public String a() {
        return label;
    }

    /** The app's package name. */
    public String b() {
        return packageName;
    }
}
