/*
 * Stand-in for the Mintegral SDK's interstitial listener (com.mintegral.msdk.interstitial.out.InterstitialListener).
 */
package com.mintegral.msdk.interstitial.out;

/** Interstitial events. */
public interface InterstitialListener {
    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String error);

    void onInterstitialShowSuccess();

    void onInterstitialShowFail(String error);

    void onInterstitialClosed();

    void onInterstitialAdClick();
}
