/*
 * Hides the offerwall activity's content view with GONE when run. If the activity's getter returns
 * no content view, nothing happens.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Runnable to hide the content view
 */
public final class HideViewRunnable implements Runnable {
    public final MTGOfferWallActivity activity;

    public HideViewRunnable(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The getter is called twice, once to check for null and once to hide the view, so it must
        // return the same view both times.
        if (MTGOfferWallActivity.getContentView(activity) != null) {
            MTGOfferWallActivity.getContentView(activity).setVisibility(View.GONE);
        }
    }
}
