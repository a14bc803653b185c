/*
 * Stand-in for the Mintegral SDK's native ad handler (com.mintegral.msdk.out.MtgNativeHandler), which is not rebuilt.
 * A load answers on the main thread: no fill unless an ad was handed in through ServedAd. Nothing is fetched;
 * registering a view logs one impression, and a click on that view is a click on the campaign. The tracking
 * listener is kept; the stand-in has no redirect or download steps to tell it.
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c.l.a.s.k;

/** Loads native campaigns of one unit. */
public class MtgNativeHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String unitId;
    public NativeAdListener listener;
    public k trackingListener;

    public MtgNativeHandler(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setTrackingListener(k trackingListener) {
        this.trackingListener = trackingListener;
    }

    public void load() {
        handler.post(() -> {
            ServedAd ad = ServedAd.next();
            if (listener == null) {
                return;
            }
            if (ad != null) {
                listener.onAdLoaded(new Campaign(ad));
            } else {
                listener.onAdLoadError("no fill");
            }
        });
    }

    public void registerView(View view, Campaign campaign) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(campaign);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onLoggingImpression(campaign);
            }
        });
    }
}
