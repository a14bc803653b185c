package app.system;

import android.app.KeyguardManager;
import android.content.Context;

import com.android.optimize.framework.HSApplication;

import app.util.CommonUtils;

/**
 * Screen facts of the device.
 */
public class DeviceUtils {
    /** Density-independent pixels to pixels, rounded to the nearest pixel (CommonUtils.dpToPx on the app context). */
    public static int dpToPixels(int dp) {
        return CommonUtils.dpToPx(HSApplication.context, dp);
    }

    /** Whether the lock screen is showing. */
    public static boolean isScreenLocked() {
        KeyguardManager keyguard = (KeyguardManager) HSApplication.context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
