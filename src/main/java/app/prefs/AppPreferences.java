/*
 * Keeps a single private SharedPreferences handle, reached through the Holder singleton.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.optimize.framework.HSApplication;

/**
 * The app's launch-state preferences (file "app_preferences").
 */
public class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static class Holder {
        /**
         * Java builds this on the first use of Holder, from HSApplication.context, so that context
         * must be set before then.
         */
        public static final AppPreferences INSTANCE = new AppPreferences(HSApplication.context);
    }
}
