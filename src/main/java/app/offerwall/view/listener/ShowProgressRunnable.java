/*
 * Makes the offerwall activity's progress bar visible when run, undoing HideProgressRunnable. If
 * the bar is still null, nothing happens.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Runnable to show progress bar
 */
public final class ShowProgressRunnable implements Runnable {
    public final MTGOfferWallActivity activity;

    public ShowProgressRunnable(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
