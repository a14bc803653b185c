/*
 * Stand-in for Facebook Audience Network's media view (com.facebook.ads.MediaView): an image view that shows the
 * picture of the ad it is registered with.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

/** The ad's cover picture. */
public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }
}
