/*
 * Stand-in inventory of the DU ad SDK stand-in (com.duapps.ad): the ads this network serves,
 * handed in by a test or a run. With none handed in, every load reports no fill.
 */
package com.duapps.ad;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

/** One ad to serve, with its title, body, call to action and icon. */
public class ServedAd {
    public static final ArrayDeque<ServedAd> queue = new ArrayDeque<>();

    public final String title;
    public final String body;
    public final String callToAction;
    public final Bitmap icon;

    public ServedAd(String title, String body, String callToAction, Bitmap icon) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    /** Hands the network an ad for its next load. */
    public static synchronized void serve(ServedAd ad) {
        queue.add(ad);
    }

    /** The ad for a load, or null when there is none (no fill). */
    public static synchronized ServedAd next() {
        return queue.poll();
    }
}
