/*
 * Stand-in for Facebook Audience Network's interstitial (com.facebook.ads.InterstitialAd), which is not rebuilt.
 * A load answers on the main thread: no fill unless an ad was handed in through ServedAd. Nothing is fetched;
 * show() stands for the network's full-screen page and close() for the user closing it.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad of one placement. */
public class InterstitialAd implements Ad {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String placementId;
    public InterstitialAdListener listener;
    public ServedAd ad;
    public boolean loaded;
    public boolean showing;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ad = ServedAd.next();
            loaded = ad != null;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; false when none is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        showing = true;
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
            }
        });
        return true;
    }

    /** The user closes the shown ad. */
    public void close() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
