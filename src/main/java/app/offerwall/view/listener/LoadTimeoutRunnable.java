/*
 * Acts when the page load has not finished in time. If the page already loaded, it does nothing.
 * Otherwise it flags the timeout, reports "load page timeout" to any listener and runs the failure
 * handling.
 */
package app.offerwall.view.listener;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Runnable for handling load timeout
 */
public final class LoadTimeoutRunnable implements Runnable {
    public final MTGOfferWallActivity activity;

    public LoadTimeoutRunnable(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MTGOfferWallActivity.isPageLoaded(activity)) {
            return;
        }
        
        MTGOfferWallActivity.markLoadTimeout(activity);
        
        if (MTGOfferWallActivity.getLoadListener(activity) != null) {
            MTGOfferWallActivity.getLoadListener(activity).onFailed("load page timeout");
        }
        
        // Failure handling runs even when no load listener is set.
        MTGOfferWallActivity.handleLoadFailure(activity);
    }
}
