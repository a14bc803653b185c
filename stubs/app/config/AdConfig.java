/*
 * Stand-in for `app.config.AdConfig`, the app's ad settings of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.config;

/**
 * The ad settings of one app: how often the click tracking runs (0 for its default) and whether the IMEI
 * and Android id may be sent.
 */
public class AdConfig {
    public long intervalSeconds;
    public int imeiEnabled;
    public int androidIdEnabled;
}
