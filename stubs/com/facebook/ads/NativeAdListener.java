/*
 * Stand-in for Facebook Audience Network's native ad listener (com.facebook.ads.NativeAdListener).
 */
package com.facebook.ads;

/** Adds the download of a native ad's media. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
