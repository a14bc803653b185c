/*
 * Stand-in for Google Mobile Ads' native content ad (com.google.android.gms.ads.formats.NativeContentAd).
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.ServedAd;

import java.util.ArrayList;
import java.util.List;

/** A content ad: texts, pictures (none in the stand-in) and the advertiser's logo (the served icon). */
public class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public NativeContentAd(ServedAd ad, AdListener listener) {
        super(ad, listener);
    }

    public List<NativeAd.Image> getImages() {
        return new ArrayList<>();
    }

    public NativeAd.Image getLogo() {
        return iconImage();
    }
}
