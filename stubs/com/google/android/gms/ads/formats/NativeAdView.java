/*
 * Stand-in for Google Mobile Ads' native ad view base (com.google.android.gms.ads.formats.NativeAdView): the frame
 * that holds an ad's asset views; once the ad is set, a click on an asset view opens the ad.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds the asset views of one native ad. */
public class NativeAdView extends FrameLayout {
    public final List<View> assetViews = new ArrayList<>();

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
        assetViews.add(view);
    }

    public void setHeadlineView(View view) {
        assetViews.add(view);
    }

    public void setBodyView(View view) {
        assetViews.add(view);
    }

    public void setCallToActionView(View view) {
        assetViews.add(view);
    }

    public void setNativeAd(NativeAd ad) {
        for (View view : assetViews) {
            view.setOnClickListener(v -> ad.open());
        }
    }
}
