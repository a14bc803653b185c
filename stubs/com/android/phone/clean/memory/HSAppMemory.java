/*
 * Stand-in for the outside cleaner framework's model of a running app's memory, which no registry serves: the
 * members the project calls, filled in by the project's memory engine (common.boost.memory.clean.manager.MemoryManager).
 */
package com.android.phone.clean.memory;

import java.io.Serializable;

/**
 * One running app: its package, label and the memory its processes use, in bytes.
 */
public class HSAppMemory implements Serializable {
    public String packageName;
    public String label;
    public long size;

    /** An app known by its package only: the label is the package name and the size 0. */
    public HSAppMemory(String packageName) {
        this(packageName, packageName, 0);
    }

    public HSAppMemory(String packageName, String label, long size) {
        this.packageName = packageName;
        this.label = label;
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

    /** The memory in bytes. */
    public long c() {
        return size;
    }
}
