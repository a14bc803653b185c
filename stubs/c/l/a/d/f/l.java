/*
 * Stand-in for `c.l.a.d.f.l`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.d.f;

import java.io.File;
import java.util.Comparator;

/** Orders cache files oldest first. */
public class l implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
