/*
 * Stand-in for Facebook Audience Network's ad icon view (com.facebook.ads.AdIconView): an image view that shows the
 * icon of the ad it is registered with.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The ad's icon. */
public class AdIconView extends ImageView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
