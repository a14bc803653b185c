/*
 * Stand-in for `lib.ads.sdk.config.UnitConfig`, the settings of one ad unit of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one ad unit or frame, as a run or test stores them (also the type of the feed loader's
 * com.lib.ads.config.AdConfig): where its ads are requested and reported, how many rounds of ads it
 * loads, its sources in order with each one's preload delay in seconds, the ad count that overrides the
 * app's own, its cache level and its load timeout in seconds; for a video, after how many seconds it may
 * be closed and its end card shown.
 */
public class UnitConfig {
    public String primaryHost;
    public String backupHost;
    public String statHost;
    public int loadMultiple = 1;
    public List<Integer> sourceList = new ArrayList<>();
    public List<Integer> preloadTimes = new ArrayList<>();
    public int adNumOverride;
    public int cacheLevel;
    public int timeoutSeconds;
    public int closeDelay;
    public int endCardDelay;

    public String getPrimaryHost() {
        return primaryHost;
    }

    public String getBackupHost() {
        return backupHost;
    }

    public String getStatHost() {
        return statHost;
    }

    public int getLoadMultiple() {
        return loadMultiple;
    }

    public List<Integer> getSourceList() {
        return sourceList;
    }
}
