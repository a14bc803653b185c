/*
 * Stand-in for the Mintegral SDK's video feed screen (com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsActivity);
 * only the fields and accessors the project's listeners touch, not the screen itself.
 */
package com.mintegral.msdk.videofeeds.vfplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lib.ads.api.CampaignRecord;

import java.util.ArrayDeque;

import lib.ads.sdk.offer.AdLoadListener;

/**
 * A video feed screen: its unit, the loader of its ads, its cover view and bitmap, and whether its ad
 * loaded.
 */
public class VideoFeedsActivity extends Activity {
    public String unitId;
    public Loader loader;
    public ImageView cover;
    public Bitmap coverBitmap;
    public boolean adLoaded;

    /**
     * Loads a unit's video ad. Like the other Mintegral stand-ins it fetches nothing: a load answers on
     * the main thread with the next ad handed in through {@link #serve}, or with "no fill".
     */
    public static class Loader {
        public static final ArrayDeque<CampaignRecord> served = new ArrayDeque<>();
        public final Handler handler = new Handler(Looper.getMainLooper());

        public static synchronized void serve(CampaignRecord ad) {
            served.add(ad);
        }

        public void load(String unitId, AdLoadListener listener) {
            handler.post(() -> {
                CampaignRecord ad;
                synchronized (Loader.class) {
                    ad = served.poll();
                }
                if (ad != null) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onAdError("no fill");
                }
            });
        }
    }

    public static ImageView a(VideoFeedsActivity act) {
        return act.cover;
    }

    public static void a(VideoFeedsActivity act, Bitmap bitmap) {
        act.coverBitmap = bitmap;
    }

    public static Bitmap b(VideoFeedsActivity act) {
        return act.coverBitmap;
    }

    public static String c(VideoFeedsActivity act) {
        return act.unitId;
    }

    public static Loader d(VideoFeedsActivity act) {
        return act.loader;
    }

    /** Its ad loaded. */
    public static void e(VideoFeedsActivity act) {
        act.adLoaded = true;
    }
}
