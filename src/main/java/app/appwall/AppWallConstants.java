/*
 * Holds app-wall constants: a settings URL formed by appending "/appwall/setting" to
 * TaskPermission.rootDir, and TaskPermission.baseDir.
 */
package app.appwall;

import app.ads.sdk.base.common.TaskPermission;
import common.text.StringConcat;

public final class AppWallConstants {
    public static final String settingUrl = StringConcat.append(new StringBuilder(), TaskPermission.rootDir, "/appwall/setting");
    public static final String baseDir = TaskPermission.baseDir;

    static {
        String imageDir = TaskPermission.resourceRoot + "/image";
    }
}
