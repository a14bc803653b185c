/*
 * Stand-in for the Mintegral SDK's image view (com.mintegral.msdk.widget.MTGImageView); only the members the
 * project calls.
 */
package com.mintegral.msdk.widget;

import android.content.Context;
import android.widget.ImageView;

/** The SDK's image view, a plain ImageView. */
public class MTGImageView extends ImageView {
    public MTGImageView(Context context) {
        super(context);
    }
}
