/*
 * Stand-in for Google Mobile Ads' media view (com.google.android.gms.ads.formats.MediaView): an empty frame, as the
 * stand-in ads have no pictures or video.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/** The ad's main picture or video. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
