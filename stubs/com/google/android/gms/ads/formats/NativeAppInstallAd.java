/*
 * Stand-in for Google Mobile Ads' native app-install ad (com.google.android.gms.ads.formats.NativeAppInstallAd).
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.ServedAd;

import java.util.ArrayList;
import java.util.List;

/** An app-install ad: texts, pictures (none in the stand-in) and the app's icon (the served icon). */
public class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public NativeAppInstallAd(ServedAd ad, AdListener listener) {
        super(ad, listener);
    }

    public List<NativeAd.Image> getImages() {
        return new ArrayList<>();
    }

    public NativeAd.Image getIcon() {
        return iconImage();
    }
}
