/*
 * Stand-in for `app.core.util.DeviceIdHelper`, the device facts of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.android.optimize.framework.HSApplication;

import java.util.Random;
import java.util.UUID;

/**
 * Facts about the device that the SDK sends with its requests (also named app.sdk.utils and
 * app.sdk.core.base.utils and lib.ads.sdk.base.utils DeviceIdHelper in the SDK's files).
 */
public class DeviceIdHelper {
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
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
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
     * "wifi" on Wi-Fi, else the mobile network's kind (such as "LTE"), empty with no network.
     */
    public static String getNetworkTypeName(Context context, int networkType) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "";
        }
        return networkType == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getSubtypeName();
    }

    static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
