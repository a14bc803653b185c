/*
 * Stand-in for the Mintegral SDK's native ad listener (com.mintegral.msdk.out.NativeAdListener).
 */
package com.mintegral.msdk.out;

/** Load, click and impression events of native ads. */
public interface NativeAdListener {
    void onAdLoaded(Campaign campaign);

    void onAdLoadError(String error);

    void onAdClick(Campaign campaign);

    void onLoggingImpression(Campaign campaign);
}
