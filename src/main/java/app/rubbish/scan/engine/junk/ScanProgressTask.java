package app.rubbish.scan.engine.junk;

import app.rubbish.scan.engine.JunkScanManager;

/**
 * Tells JunkScanManager's progress listener, on the main thread, how much junk a scan has found and where it is,
 * unless the scan was dropped.
 */
public final class ScanProgressTask implements Runnable {
    public final JunkFileScanner scanner;
    public final long totalSize;
    public final String path;

    public ScanProgressTask(JunkFileScanner scanner, long totalSize, String path) {
        this.scanner = scanner;
        this.totalSize = totalSize;
        this.path = path;
    }

    @Override
    public void run() {
        ScanProgressListener listener = JunkScanManager.Holder.INSTANCE.progressListener;
        if (!scanner.cancelled && listener != null) {
            listener.onScanProgress(totalSize, path);
        }
    }
}
