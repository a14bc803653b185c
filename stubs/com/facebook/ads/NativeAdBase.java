/*
 * Stand-in for Facebook Audience Network's native ad base (com.facebook.ads.NativeAdBase), which is not rebuilt.
 * A load answers on the main thread: no fill unless an ad was handed in through ServedAd. Nothing is fetched;
 * registering views shows the ad's icon, logs one impression, and a click on a registered view is a click on the ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** A native ad of one placement. */
public abstract class NativeAdBase implements Ad {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public ServedAd ad;
    public boolean impressionLogged;

    /** A picture of the ad and its size. */
    public static class Image {
        public final int width;
        public final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ad = ServedAd.next();
            if (listener == null) {
                return;
            }
            if (ad != null) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public String getAdCallToAction() {
        return ad.callToAction;
    }

    public String getAdvertiserName() {
        return ad.title;
    }

    /** Shows the icon in the given image views, makes the clickable views click the ad, and logs the impression. */
    public void registerViews(List<View> clickableViews, ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setImageBitmap(ad.icon);
            }
        }
        for (View view : clickableViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked(this);
                    }
                });
            }
        }
        if (!impressionLogged) {
            impressionLogged = true;
            handler.post(() -> {
                if (listener != null) {
                    listener.onLoggingImpression(this);
                }
            });
        }
    }
}
