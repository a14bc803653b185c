/*
 * Stand-in for the Mintegral SDK's native campaign (com.mintegral.msdk.out.Campaign): the texts and icon of a
 * served ad.
 */
package com.mintegral.msdk.out;

import android.graphics.Bitmap;

import c.l.a.s.a_2;

/** One native ad. */
public class Campaign extends a_2 {
    public final ServedAd ad;

    public Campaign(ServedAd ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return ad.title;
    }

    public String getDescription() {
        return ad.body;
    }

    public String getCallToAction() {
        return ad.callToAction;
    }

    public Bitmap getIcon() {
        return ad.icon;
    }
}
