/*
 * Stand-in for Facebook Audience Network's native banner ad (com.facebook.ads.NativeBannerAd); see NativeAdBase.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

/** A native ad without a cover image. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(ad.callToAction);
    }

    public String getAdSocialContext() {
        return ad.body;
    }

    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        registerViews(clickableViews, adIconView);
    }

    /** Forgets earlier registered views; the stand-in keeps none. */
    public void unregisterView() {
    }
}
