package app.rubbish.scan.engine.junk;

/**
 * Hears a junk scan of JunkScanManager on the main thread.
 */
public interface ScanProgressListener {
    /** The junk found so far, in bytes, and the path under external storage being scanned. */
    void onScanProgress(long totalSize, String scannedPath);

    /** The scan has ended; JunkScanManager.Holder.INSTANCE holds its result. */
    void onScanFinished();
}
