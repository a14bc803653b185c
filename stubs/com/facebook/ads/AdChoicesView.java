/*
 * Stand-in for Facebook Audience Network's AdChoices badge (com.facebook.ads.AdChoicesView): a plain view in its
 * corner; nothing opens from it.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices badge of an ad. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
