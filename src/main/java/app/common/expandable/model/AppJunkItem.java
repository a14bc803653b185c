/*
 * Holds one app entry for the expandable junk and battery lists: a display name, package, size and
 * icon. It also has optional cache, memory and usage records, which stay null unless a caller sets
 * them. The constructor fills only name, size and icon.
 */
package app.common.expandable.model;

import android.graphics.drawable.Drawable;

import com.android.phone.clean.junk.cache.app.sys.HSAppSysCache;
import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.android.phone.clean.memory.HSAppMemory;
import com.android.phone.common.HSAppUsageInfo;

import java.io.Serializable;

public class AppJunkItem implements Serializable {
    public String name;
    /**
     * Not set by the constructor; callers assign it afterwards, as the battery scan callback does.
     */
    public String packageName;
    public long size;
    public Drawable icon;
    public HSAppSysCache sysCache;
    public HSCommonFileCache commonCache;
    public HSPathFileCache pathCache;
    public HSAppMemory memory;
    public HSAppUsageInfo usageInfo;

    public AppJunkItem(String name, long size, Drawable icon) {
        this.name = name;
        this.size = size;
        this.icon = icon;
    }

    public HSAppMemory getMemory() {
        return memory;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
