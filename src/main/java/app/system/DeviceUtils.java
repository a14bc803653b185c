package app.system;

import android.app.KeyguardManager;
import android.content.Context;

import com.android.optimize.framework.HSApplication;

/**
 * Screen facts of the device.
 */
public class DeviceUtils {
    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dpToPixels(int dp) {
        return (int) (dp * HSApplication.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the lock screen is showing. */
    public static boolean isScreenLocked() {
        KeyguardManager keyguard = (KeyguardManager) HSApplication.context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
