/*
 * Stores a string as bytes in a fixed file under the DirType.MINTEGRAL_OTHER directory, deleting
 * any existing file first; every exception is caught, so run never throws.
 */
package app.cylalix;

import java.io.File;

import app.ads.sdk.base.common.storage.DirType;
import app.ads.sdk.base.common.storage.DirectoryHelper;
import app.util.CommonUtils;

/**
 * Writes the fetched OM JavaScript payload to disk under
 * {@code <storage>/cylalix/om_js_content.txt}, replacing an earlier file.
 */
public final class OmFileWriter implements Runnable {
    public final String content;

    public OmFileWriter(String content) {
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            File file = new File(
                    DirectoryHelper.getDirectory(DirType.MINTEGRAL_OTHER),
                    "/cylalix/om_js_content.txt"
            );
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            // getBytes uses the platform default charset; a null content throws here and lands in
            // the catch below.
            CommonUtils.writeBytesToFile(content.getBytes(), file);
        } catch (Exception e) {
            // The exception is neither logged nor rethrown, so a failed write ends silently.
            e.getMessage();
        }
    }
}
