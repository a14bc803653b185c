/*
 * Reveals the offerwall content when run. It cancels any pending load timeout, hides the loading
 * view and makes the content view visible.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Runnable to show content after hiding the loading view
 */
public final class ShowContentRunnable implements Runnable {
    public final MTGOfferWallActivity activity;

    public ShowContentRunnable(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cancelling here stops the timeout from firing after the content is already showing.
        if (activity.loadTimeoutRunnable != null && MTGOfferWallActivity.getHandler(activity) != null) {
            MTGOfferWallActivity.getHandler(activity).removeCallbacks(activity.loadTimeoutRunnable);
        }
        // The loading view is used without a null check, unlike the content view, so it must exist
        // before this runs.
        MTGOfferWallActivity.getLoadingView(activity).setVisibility(View.GONE);
        if (MTGOfferWallActivity.getContentView(activity) != null) {
            MTGOfferWallActivity.getContentView(activity).setVisibility(View.VISIBLE);
        }
    }
}
