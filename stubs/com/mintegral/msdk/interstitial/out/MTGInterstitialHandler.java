/*
 * Stand-in for the Mintegral SDK's interstitial (com.mintegral.msdk.interstitial.out.MTGInterstitialHandler), which
 * is not rebuilt. A preload answers on the main thread: no fill unless an ad was handed in through
 * com.mintegral.msdk.out.ServedAd. Nothing is fetched; show() stands for the network's full-screen page and
 * close() for the user closing it.
 */
package com.mintegral.msdk.interstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.out.ServedAd;

import java.util.Map;

/** A full-screen ad of the unit named in its settings ("unit_id"). */
public class MTGInterstitialHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final Map<String, Object> settings;
    public InterstitialListener listener;
    public ServedAd ad;
    public boolean showing;

    public MTGInterstitialHandler(Context context, Map<String, Object> settings) {
        this.context = context;
        this.settings = settings;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        handler.post(() -> {
            ad = ServedAd.next();
            if (listener == null) {
                return;
            }
            if (ad != null) {
                listener.onInterstitialLoadSuccess();
            } else {
                listener.onInterstitialLoadFail("no fill");
            }
        });
    }

    /** Shows the loaded ad once; without one the show fails. */
    public void show() {
        boolean loaded = ad != null;
        ad = null;
        showing = loaded;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onInterstitialShowSuccess();
            } else {
                listener.onInterstitialShowFail("no ad loaded");
            }
        });
    }

    /** The user closes the shown ad. */
    public void close() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.onInterstitialClosed();
            }
        }
    }
}
