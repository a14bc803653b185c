/*
 * Stand-in for `com.lib.ads.base.model.CreativeRecord`, a creative row of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.base.model;

/**
 * The image and video of a campaign, with how often it was clicked and shown and when it was stored.
 */
public class CreativeRecord {
    public String campaignId;
    public String imageUrl;
    public String videoUrl;
    public int clickCount;
    public int showCount;
    public long createTime;
}
