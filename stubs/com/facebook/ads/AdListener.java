/*
 * Stand-in for Facebook Audience Network's ad listener (com.facebook.ads.AdListener); only what the project uses.
 */
package com.facebook.ads;

/** Load, click and impression events of an ad. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
