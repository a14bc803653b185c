package app.util;

import java.util.Locale;

/**
 * Formats a size in bytes as text such as "512 B", "1.2 KB", "3.4 MB" or "1.2 GB".
 */
public class SizeFormatter {
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String formatSize(long bytes) {
        return format(bytes);
    }
}
