package app.system;

import android.os.Build;
import android.provider.Settings;

import com.android.optimize.framework.HSApplication;

import java.util.Random;

/**
 * App-level checks: the draw-over-other-apps permission and percentage rolls.
 */
public class AppHelper {
    public static final Random random = new Random();

    /** Whether this app may draw over other apps; always before Android 6.0. */
    public static boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(HSApplication.context);
    }

    /** The same check, under the name the done screen's permission card uses. */
    public static boolean checkCanDrawOverlay() {
        return canDrawOverlays();
    }

    /** True with the given chance in percent: 0 never, 100 always. */
    public static boolean rollPercent(int percent) {
        return random.nextInt(100) < percent;
    }
}
