/*
 * Relays scan progress and completion to the fragment. During the scan it shows the running total,
 * formatted by SizeFormatter, and the current path. At the end it pulls the totals and
 * per-category lists from the JunkScanManager singleton into the fragment's loaders.
 */
package app.rubbish.scan;

import android.os.Environment;

import app.rubbish.scan.engine.JunkScanManager;
import app.rubbish.scan.engine.junk.ScanProgressListener;
import app.util.SizeFormatter;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class SizeProgressListener implements ScanProgressListener {
    public final MyJunkScanFragment fragment;

    public SizeProgressListener(MyJunkScanFragment fragment) {
        this.fragment = fragment;
    }

    public void onScanProgress(long totalSize, String scannedPath) {
        MyJunkScanFragment.getScannerView(this.fragment).setJunkSize(SizeFormatter.format(totalSize));
        // Every occurrence of the external storage root is removed from the path. For example,
        // /storage/emulated/0/DCIM/a.jpg shows as /DCIM/a.jpg when /storage/emulated/0 is that
        // root.
        MyJunkScanFragment.getScanPathView(this.fragment).setText(scannedPath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), ""));
    }

    /**
     * Hands the finished scan that JunkScanManager holds to the fragment: its total, then the five lists in the
     * order sys, memory, app junk, path, common.
     */
    @Override
    public void onScanFinished() {
        JunkScanManager manager = JunkScanManager.Holder.INSTANCE;
        MyJunkScanFragment.setTotalSize(this.fragment, manager.totalSize);
        MyJunkScanFragment.loadSysAppCaches(this.fragment, manager.sysCaches, manager.sysCacheSize);
        MyJunkScanFragment.loadAppMemory(this.fragment, manager.memories, manager.memorySize);
        MyJunkScanFragment.loadAppJunk(this.fragment, manager.appJunkCaches, manager.appJunkSize);
        MyJunkScanFragment.loadPathCaches(this.fragment, manager.pathCaches, manager.pathCacheSize);
        MyJunkScanFragment.loadCommonCaches(this.fragment, manager.commonCaches, manager.commonCacheSize);
    }
}
