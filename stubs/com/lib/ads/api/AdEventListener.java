/*
 * Stand-in for `com.lib.ads.api.AdEventListener`, the show and click listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.api;

/**
 * Hears that a campaign was shown or clicked; the project's files only ever clear it.
 */
public interface AdEventListener {
}
