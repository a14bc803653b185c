/*
 * Stand-in for `app.download.DownloadCallback`, the download listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.download;

import java.io.File;

/**
 * Hears a file download's progress (0 to 100) and its error.
 */
public interface DownloadCallback {
    void onDownloadProgress(File file, String md5, int progress);

    void onDownloadError(Throwable error);
}
