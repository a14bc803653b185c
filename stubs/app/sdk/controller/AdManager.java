/*
 * Stand-in for `app.sdk.controller.AdManager`, the SDK's manager of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.controller;

import android.content.Context;

import com.lib.ads.core.model.AdRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK's singleton: the app's context, the app id and key it was started with, and the campaigns
 * found already installed, which {@link #saveRecords()} keeps in the shared preferences "sdk_records" as a
 * JSON array of {id, package}.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static final List<AdRecord> records = new ArrayList<>();

    public Context context;
    public String appId;
    public String appKey;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public void saveRecords() {
        JSONArray saved = new JSONArray();
        try {
            synchronized (records) {
                for (AdRecord record : records) {
                    saved.put(new JSONObject().put("id", record.id).put("package", record.packageName));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.getSharedPreferences("sdk_records", Context.MODE_PRIVATE).edit().putString("records", saved.toString()).apply();
    }
}
