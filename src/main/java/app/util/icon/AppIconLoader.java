package app.util.icon;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.optimize.framework.HSApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads an installed app's launcher icon by package name, and keeps each loaded icon.
 */
public class AppIconLoader {
    public static AppIconLoader INSTANCE = new AppIconLoader();

    public static final Map<String, Drawable> icons = new HashMap<>();

    /** The app's icon, or the system's default app icon when the package is not installed. */
    public static synchronized Drawable loadIcon(String packageName) {
        Drawable icon = icons.get(packageName);
        if (icon == null) {
            PackageManager packageManager = HSApplication.context.getPackageManager();
            try {
                icon = packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                icon = packageManager.getDefaultActivityIcon();
            }
            icons.put(packageName, icon);
        }
        return icon;
    }

    /** The app's icon drawn into a bitmap. */
    public static Bitmap getAppIconBitmap(String packageName) {
        Drawable icon = loadIcon(packageName);
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        int width = Math.max(1, icon.getIntrinsicWidth());
        int height = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }
}
