/*
 * Stand-in for `com.lib.ads.base.util.AdUtils`, the campaign helpers of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.lib.ads.base.model.Campaign;

import java.util.List;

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

    /**
     * Readies the campaigns of an answer for listing. The SDK's rules for it are not in the repo; the stand-in
     * leaves the list as the server sent it.
     */
    public static void prepareList(List<Campaign> campaigns) {
    }

    /**
     * Whether the wall may list an installed app's campaign because of its type. The SDK's rule is not in the
     * repo; the stand-in allows none.
     */
    public static boolean isTypeAllowed(Campaign campaign) {
        return false;
    }

    /**
     * Whether the wall may list an installed app's campaign anyway. The SDK's rule is not in the repo; the
     * stand-in allows none.
     */
    public static boolean isEligible(Campaign campaign) {
        return false;
    }

    /** Pixels for a size in dp, rounded to the nearest. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
