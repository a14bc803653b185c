/*
 * Stand-in for Facebook Audience Network's native ad (com.facebook.ads.NativeAd); see NativeAdBase.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad with a cover image; the stand-in's cover is the served icon. */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return ad.body;
    }

    /** The cover's size; 0 by 0 when the ad has no picture. */
    public NativeAdBase.Image getAdCoverImage() {
        return ad.icon == null ? new Image(0, 0) : new Image(ad.icon.getWidth(), ad.icon.getHeight());
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        registerViews(clickableViews, mediaView, adIconView);
    }
}
