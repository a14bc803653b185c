package app.clean.notice.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the post time of a held notification.
 */
public class TimeFormatUtils {
    /** The time of day, "HH:mm", of the given epoch milliseconds in the device's time zone. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
