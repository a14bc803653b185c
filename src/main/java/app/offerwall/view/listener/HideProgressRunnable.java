/*
 * Hides the offerwall activity's progress bar when run, setting it to GONE so it also leaves the
 * layout. If the bar is still null, the run does nothing.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Runnable to hide progress bar
 */
public final class HideProgressRunnable implements Runnable {
    public final MTGOfferWallActivity activity;

    public HideProgressRunnable(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
