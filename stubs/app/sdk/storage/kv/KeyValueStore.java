/*
 * Stand-in for `app.sdk.storage.kv.KeyValueStore`, the key-value store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.storage.kv;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.optimize.framework.HSApplication;

/**
 * Keeps text values by key in the app's shared preferences "sdk_kv".
 */
public class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    static SharedPreferences prefs() {
        return HSApplication.context.getSharedPreferences("sdk_kv", Context.MODE_PRIVATE);
    }
}
