/*
 * Stand-in for InMobi's native ad (com.inmobi.ads.InMobiNative), which is not rebuilt. A load answers on the main
 * thread: no fill unless an ad was handed in through ServedAd. Nothing is fetched: the primary view shows the served
 * icon, there is no icon URL, and reporting a click tells the listener.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

/** A native ad of one placement. */
public class InMobiNative {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final long placementId;
    public NativeAdEventListener listener;
    public ServedAd ad;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ad = ServedAd.next();
            if (ad != null) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    /** The advertiser's own content; the stand-in's ads carry none. */
    public JSONObject getCustomAdContent() {
        return new JSONObject();
    }

    public JSONObject getAdMetaInfo() {
        return new JSONObject();
    }

    /** The ad's main view at the given width: the served icon. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(ad.icon);
        return view;
    }

    public String getAdTitle() {
        return ad.title;
    }

    public String getAdDescription() {
        return ad.body;
    }

    public String getAdCtaText() {
        return ad.callToAction;
    }

    /** The stand-in serves its icon as a picture, not from a URL. */
    public String getAdIconUrl() {
        return null;
    }

    /** Counts a click; the stand-in has no landing page to open. */
    public void reportAdClickAndOpenLandingPage() {
        listener.onAdClicked(this);
    }
}
