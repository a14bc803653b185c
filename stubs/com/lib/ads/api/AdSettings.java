/*
 * Stand-in for `com.lib.ads.api.AdSettings`, the feed loader's settings of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.api;

/**
 * What a feed loader loads: the frame (ad place) and how many ads it shows.
 */
public class AdSettings {
    public String frameId;
    public int adCount;
}
