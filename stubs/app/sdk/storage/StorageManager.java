/*
 * Stand-in for `app.sdk.storage.StorageManager`, the TTC id store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import lib.ads.sdk.base.data.ActivityHolder;

/**
 * The TTC ids kept for each placement, in the app's shared preferences "ttc_ids" under the placement.
 */
public class StorageManager {
    public final ActivityHolder holder;
    public SharedPreferences prefs;

    public StorageManager(ActivityHolder holder) {
        this.holder = holder;
    }

    public static StorageManager getInstance(ActivityHolder holder) {
        return new StorageManager(holder);
    }

    public void init() {
        prefs = holder.context.getSharedPreferences("ttc_ids", Context.MODE_PRIVATE);
    }

    public String load(String placement) {
        return prefs.getString(placement, null);
    }
}
