package app.rubbish.scan;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;

import com.android.phone.clean.junk.cache.nonapp.commonrule.HSApkInfo;
import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the APK group (type 5) from common file caches, then sets the common flag and calls
 * postFinishCheck.
 */
public class ApkScanTask implements Runnable {
    public final List apkCaches;
    public final MyJunkScanFragment fragment;

    public ApkScanTask(MyJunkScanFragment fragment, List apkCaches) {
        this.fragment = fragment;
        this.apkCaches = apkCaches;
    }

    @Override
    public void run() {
        // A null or empty list adds no group, but the common flag is still set below.
        if (this.apkCaches != null && this.apkCaches.size() > 0) {
            List<AppJunkItem> appJunkItems = new ArrayList<>();
            // The fallback title is used when the fragment is detached, because getString needs an
            // attached fragment.
            JunkGroup junkGroup = new JunkGroup(appJunkItems, this.fragment.isAdded() ? this.fragment.getString(R.string.rubbish_scanning_junk_apk) : "Useless installation package", 0L, null);
            junkGroup.type = 5;
            // The group is published before its items and size are filled. They arrive later
            // through the same list and the size field.
            this.fragment.junkItems.add(junkGroup);
            long groupSize = 0;
            for (HSCommonFileCache cache : (List<HSCommonFileCache>) this.apkCaches) {
                // Only caches passing a("apk") are listed and counted.
                if (cache.a("apk")) {
                    groupSize += cache.e;
                    HSApkInfo apkInfo = cache.a;
                    String filePath = apkInfo.a();
                    // The file's own image is used only when the file exists and apkInfo.l is set.
                    // Otherwise the default app icon is used, or none once the fragment is detached.
                    Drawable drawable = new File(filePath).exists() && apkInfo.l ? BitmapDrawable.createFromPath(filePath)
                            : this.fragment.isAdded() ? this.fragment.getResources().getDrawable(R.drawable.ic_app_defult) : null;
                    AppJunkItem appJunkItem = new AppJunkItem(cache.c, cache.e, drawable);
                    appJunkItem.commonCache = cache;
                    appJunkItems.add(appJunkItem);
                    this.fragment.junkPairs.add(new ExpandableAdapter.NodeLink(junkGroup, appJunkItem));
                }
            }
            junkGroup.size = groupSize;
        }
        MyJunkScanFragment.setCommonDone(this.fragment, true);
        MyJunkScanFragment.postFinishCheck(this.fragment);
    }
}
