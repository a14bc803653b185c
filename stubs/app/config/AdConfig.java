/*
 * Stand-in for `app.config.AdConfig`, the app's ad settings of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

import lib.ads.sdk.config.UnitConfig;

/**
 * The ad settings of one app: how often the click tracking runs (0 for its default) and whether the IMEI
 * and Android id may be sent (also named com.lib.ads.config.AdConfig in the SDK's files, which keeps the
 * settings last known for each frame of the feed ads in {@link #cached}).
 */
public class AdConfig {
    public static final Map<String, UnitConfig> cached = new HashMap<>();

    public long intervalSeconds;
    public int imeiEnabled;
    public int androidIdEnabled;

    /**
     * The settings kept for the frame, or the defaults (no sources) when there are none.
     */
    public static synchronized UnitConfig loadCached(String frameId) {
        UnitConfig config = cached.get(frameId);
        return config != null ? config : new UnitConfig();
    }
}
