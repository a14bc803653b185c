/*
 * Stand-in for `com.lib.ads.config.AdConfigStore`, the settings store of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.config;

import java.util.HashMap;
import java.util.Map;

import app.config.AdConfig;
import lib.ads.sdk.config.UnitConfig;

/**
 * The ad settings of each app id (also named app.config.AdConfigStore and lib.ads.sdk.config.AdConfigStore
 * in the SDK's files), and of each of its units, keyed "appId/unitId". No remote settings reach it here: an
 * app id that nothing stored gets the defaults, a unit none (null).
 */
public class AdConfigStore {
    public static final Map<String, AdConfig> configs = new HashMap<>();
    public static final Map<String, UnitConfig> units = new HashMap<>();

    public static void init() {
    }

    public static synchronized AdConfig getConfig(String appId) {
        AdConfig config = configs.get(appId);
        return config != null ? config : new AdConfig();
    }

    public static synchronized UnitConfig getConfig(String appId, String unitId) {
        return units.get(appId + "/" + unitId);
    }
}
