/*
 * Stand-in for `com.lib.ads.base.util.AdUtils`, the campaign helpers of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helpers the SDK runs over campaigns (also named app.ads.sdk.base.utils, app.sdk.utils, app.core.util and
 * com.lib.ads.core.util AdUtils in the SDK's files).
 */
public class AdUtils {

    /**
     * Whether the phone has the app with this package.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }
}
