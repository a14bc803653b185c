/*
 * Stand-in for `c.l.a.d.f.k`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.f;

import java.io.File;
import java.io.FileFilter;

/** Accepts the regular files of the SDK's cache folder. */
public class k implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
