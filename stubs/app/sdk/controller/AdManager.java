/*
 * Stand-in for `app.sdk.controller.AdManager`, the SDK's manager of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.controller;

import android.content.Context;

/**
 * The ad SDK's singleton: the app's context and the app id it was started with.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public Context context;
    public String appId;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }
}
