/*
 * Stand-in for Google Mobile Ads' app-install ad view (com.google.android.gms.ads.formats.NativeAppInstallAdView).
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ad view of an app-install ad. */
public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        assetViews.add(view);
    }
}
