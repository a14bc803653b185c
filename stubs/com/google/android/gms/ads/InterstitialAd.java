/*
 * Stand-in for Google Mobile Ads' interstitial (com.google.android.gms.ads.InterstitialAd), which is not rebuilt.
 * A load answers on the main thread: no fill unless an ad was handed in through ServedAd. Nothing is fetched;
 * show() stands for the network's full-screen page and close() for the user closing it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad of one ad unit. */
public class InterstitialAd {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public ServedAd ad;
    public boolean loaded;
    public boolean showing;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            ad = ServedAd.next();
            loaded = ad != null;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; does nothing when none is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
            }
        });
    }

    /** The user closes the shown ad. */
    public void close() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
