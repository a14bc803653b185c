/*
 * Stand-in for the DU ad SDK's native ad listener (com.duapps.ad.DuAdListener).
 */
package com.duapps.ad;

/** Load, click and impression events of a native ad. */
public interface DuAdListener {
    void onAdLoaded(DuNativeAd ad);

    void onError(DuNativeAd ad, String error);

    void onClick(DuNativeAd ad);

    void onImpression(DuNativeAd ad);
}
