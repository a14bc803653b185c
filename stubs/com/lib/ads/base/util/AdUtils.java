/*
 * Stand-in for `com.lib.ads.base.util.AdUtils`, the campaign helpers of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.lib.ads.base.model.Campaign;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.CommonUtils;
import lib.ads.sdk.base.utils.DebugFlags;

/**
 * Helpers the SDK runs over campaigns (also named app.ads.sdk.base.utils, app.sdk.utils and
 * com.lib.ads.core.util AdUtils in the SDK's files).
 */
public class AdUtils {
    /** Packages whose campaigns may be shown though their app is not installed; a run or test fills it. */
    public static final Set<String> whitelist = new HashSet<>();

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

    public static int dp2px(Context context, float dp) {
        return CommonUtils.dpToPx(context, (int) dp);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static boolean isNotInstalled(Context context, String packageName) {
        return !isInstalled(context, packageName);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Writes each campaign's id and package to the log when the debug switch is on.
     */
    public static void printCampaigns(List<Campaign> campaigns) {
        for (Campaign campaign : campaigns) {
            DebugFlags.d("AdUtils", campaign.id + " " + campaign.packageName);
        }
    }

    /**
     * Whether the campaign's click link is an https one.
     */
    public static boolean isSecure(Campaign campaign) {
        return campaign.clickUrl != null && campaign.clickUrl.startsWith("https://");
    }

    public static boolean isWhitelisted(Campaign campaign) {
        return whitelist.contains(campaign.packageName);
    }
}
