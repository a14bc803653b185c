/*
 * Stand-in for `com.lib.ads.core.model.AdRecord`, the installed-campaign record of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.core.model;

/**
 * A campaign whose app the phone already has: its id and package (also named
 * app.ads.sdk.base.entity.AdRecord and com.lib.ads.base.model.AdRecord in the SDK's files).
 */
public class AdRecord {
    public final String id;
    public final String packageName;

    public AdRecord(String id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }
}
