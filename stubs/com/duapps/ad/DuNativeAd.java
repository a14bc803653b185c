/*
 * Stand-in for the DU ad SDK's native ad (com.duapps.ad.DuNativeAd), which is not rebuilt. A load answers on the
 * main thread: no fill unless an ad was handed in through ServedAd. Nothing is fetched; registering a view logs one
 * impression, and a click on that view is a click on the ad.
 */
package com.duapps.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A native ad of one placement. */
public class DuNativeAd {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String placementId;
    public DuAdListener listener;
    public ServedAd ad;

    public DuNativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ad = ServedAd.next();
            if (listener == null) {
                return;
            }
            if (ad != null) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, "no fill");
            }
        });
    }

    public String getTitle() {
        return ad.title;
    }

    public String getShortDesc() {
        return ad.body;
    }

    public String getCallToAction() {
        return ad.callToAction;
    }

    public Bitmap getIcon() {
        return ad.icon;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onImpression(this);
            }
        });
    }
}
