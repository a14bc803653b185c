package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.optimize.framework.HSApplication;

/**
 * Remote configuration. No configuration service is reached here: values come from the local store
 * (preferences file "remote_config"), and a key that is missing, or a value that does not convert to the
 * default's type, gives the caller's default.
 */
public class RemoteConfig {
    public static SharedPreferences getStore() {
        return HSApplication.context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    /** The stored value as the default's type (Boolean, Integer, Long, String); the default otherwise. */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T defaultValue) {
        Object value = getStore().getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        String text = String.valueOf(value).trim();
        try {
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(text);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(text);
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(text);
            } else if (defaultValue instanceof String) {
                return (T) text;
            }
        } catch (NumberFormatException e) {
            // not a number: the default stands
        }
        return defaultValue;
    }

    public static Object getValue(String key, Object defaultValue) {
        return getObject(key, defaultValue);
    }

    public static int getInteger(String key, int defaultValue) {
        return getObject(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getObject(key, defaultValue);
    }

    public static String getText(String key, String defaultValue) {
        return getObject(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getObject(key, defaultValue);
    }
}
