package app.rubbish.scan.item;

import android.graphics.drawable.Drawable;

import app.common.expandable.model.AppJunkItem;

import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;

import java.util.List;

/**
 * One app's row in the app junk group, holding all of that app's junk folders.
 */
public class AppCacheItem extends AppJunkItem {
    public List<HSAppJunkCache> junkCaches;

    public AppCacheItem(String name, long size, Drawable icon) {
        super(name, size, icon);
    }
}
