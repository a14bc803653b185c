/*
 * Stand-in for Google Mobile Ads' content ad view (com.google.android.gms.ads.formats.NativeContentAdView).
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ad view of a content ad. */
public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoView(View view) {
        assetViews.add(view);
    }
}
