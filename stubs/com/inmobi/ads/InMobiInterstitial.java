/*
 * Stand-in for InMobi's interstitial (com.inmobi.ads.InMobiInterstitial), which is not rebuilt. A load answers on
 * the main thread: no fill unless an ad was handed in through ServedAd. Nothing is fetched; show() stands for the
 * network's full-screen page and close() for the user closing it.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/** A full-screen ad of one placement. */
public class InMobiInterstitial {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final long placementId;
    public final InterstitialAdEventListener listener;
    public ServedAd ad;
    public boolean ready;
    public boolean showing;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ad = ServedAd.next();
            ready = ad != null;
            if (ready) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad once; does nothing when none is ready. */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        showing = true;
        handler.post(() -> listener.onAdDisplayed(this));
    }

    /** The user closes the shown ad. */
    public void close() {
        if (showing) {
            showing = false;
            listener.onAdDismissed(this);
        }
    }
}
