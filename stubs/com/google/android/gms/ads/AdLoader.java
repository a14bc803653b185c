/*
 * Stand-in for Google Mobile Ads' native ad loader (com.google.android.gms.ads.AdLoader), which is not rebuilt. A
 * load answers on the main thread: no fill unless an ad was handed in through ServedAd; a served ad arrives as a
 * content ad when a content listener is set, else as an app-install ad. Nothing is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/** Loads native ads of one ad unit. */
public class AdLoader {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            ServedAd ad = ServedAd.next();
            if (ad == null) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            } else if (builder.contentAdListener != null) {
                builder.contentAdListener.onContentAdLoaded(new NativeContentAd(ad, builder.adListener));
            } else if (builder.appInstallAdListener != null) {
                builder.appInstallAdListener.onAppInstallAdLoaded(new NativeAppInstallAd(ad, builder.adListener));
            }
        });
    }

    /** Builds a loader. */
    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;
        public NativeContentAd.OnContentAdLoadedListener contentAdListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallAdListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
