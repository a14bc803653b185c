/*
 * Stand-in for Google Mobile Ads' native ad (com.google.android.gms.ads.formats.NativeAd): the served ad's texts and
 * icon; a click on its ad view's asset views opens it (AdListener.onAdOpened).
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.ServedAd;

/** A loaded native ad. */
public abstract class NativeAd {
    public final ServedAd ad;
    public final AdListener listener;

    /** A picture of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public NativeAd(ServedAd ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public CharSequence getCallToAction() {
        return ad.callToAction;
    }

    public CharSequence getHeadline() {
        return ad.title;
    }

    public CharSequence getBody() {
        return ad.body;
    }

    /** The served icon as an image; null when the ad has none. */
    public Image iconImage() {
        if (ad.icon == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(null, ad.icon);
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    /** The user opens the ad. */
    public void open() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
