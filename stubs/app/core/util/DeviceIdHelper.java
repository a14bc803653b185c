/*
 * Stand-in for `app.core.util.DeviceIdHelper`, the device facts of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.optimize.framework.HSApplication;

import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Facts about the device that the SDK sends with its requests (also named app.sdk.utils and
 * app.sdk.core.base.utils and lib.ads.sdk.base.utils DeviceIdHelper in the SDK's files).
 */
public class DeviceIdHelper {
    /** The mobile network's country code (the first three digits of the operator), empty without one. */
    public static String mcc = networkOperator(HSApplication.context, 0, 3);
    /** The mobile network's own code (the operator's digits after the country), empty without one. */
    public static String mnc = networkOperator(HSApplication.context, 3, 6);
    static final int SESSION_ID = new Random().nextInt(Integer.MAX_VALUE);

    /**
     * A number for this run of the app.
     */
    public static int getSessionId() {
        return SESSION_ID;
    }

    /**
     * The device's Android id; the session is not part of it.
     */
    public static String getDeviceUid(Context context, int sessionId) {
        return getAndroidId(context);
    }

    /**
     * A new id for a request.
     */
    public static UUID getUuid() {
        return UUID.randomUUID();
    }

    /**
     * The type of the active network as ConnectivityManager numbers it, -1 with none.
     */
    public static int getNetworkType() {
        NetworkInfo info = activeNetwork(HSApplication.context);
        return info == null ? -1 : info.getType();
    }

    /**
     * "wifi" on Wi-Fi, else the mobile network's kind (such as "LTE"), empty with no network or no kind.
     */
    public static String getNetworkTypeName(Context context, int networkType) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "";
        }
        return networkType == ConnectivityManager.TYPE_WIFI ? "wifi" : Objects.toString(info.getSubtypeName(), "");
    }

    static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    static String networkOperator(Context context, int from, int to) {
        String operator = context == null ? "" : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        return operator == null || operator.length() < 5 ? "" : operator.substring(from, Math.min(to, operator.length()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** The Google advertising id; Google Play services, which hold it, are not part of this build: empty. */
    public static String getGaid() {
        return "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? "" : locale.getLanguage();
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /** The user agent Android gives its HTTP stack ("http.agent"), empty where none is set. */
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    /** The version of the Play Store app, empty where it is not installed. */
    public static String getGpVersion(Context context) {
        PackageInfo info = packageInfo(context, "com.android.vending");
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The IMEI, or null without it or without the permission to read it. */
    public static String getImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The Wi-Fi MAC address, or null without it or without the permission to read it. */
    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
