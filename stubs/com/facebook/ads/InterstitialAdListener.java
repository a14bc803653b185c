/*
 * Stand-in for Facebook Audience Network's interstitial listener (com.facebook.ads.InterstitialAdListener).
 */
package com.facebook.ads;

/** Adds the display and dismissal of a full-screen ad. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
