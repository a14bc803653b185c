package app.rubbish.scan.engine;

import app.clean.common.CommonFileCleaner;

/**
 * Once CommonFileCleaner has deleted the listed files, has the junk cleaner clean the rest of its lists.
 */
public class CommonCacheCleanListener implements CommonFileCleaner.CleanListener {
    public final JunkCleaner cleaner;

    public CommonCacheCleanListener(JunkCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void onCleanFinished(long freedSize) {
        cleaner.clean(freedSize);
    }
}
