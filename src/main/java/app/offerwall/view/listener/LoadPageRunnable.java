/*
 * Starts the offerwall page load when run, unless the activity is already in an error state. It
 * stores the activity's offerwall URL as the page URL, then prepares, sets up the web view and
 * loads the page, unless the activity says to skip.
 */
package app.offerwall.view.listener;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Runnable to load web content after initialization
 */
public final class LoadPageRunnable implements Runnable {
    public final MTGOfferWallActivity activity;

    public LoadPageRunnable(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.stateError) {
            return;
        }
        
        MTGOfferWallActivity.setPageUrl(activity, activity.offerWallUrl);
        
        if (MTGOfferWallActivity.shouldSkipLoad(activity)) {
            return;
        }
        
        // Preparation and web view setup come before the load, so the page is only requested once
        // the view is configured.
        MTGOfferWallActivity.prepareLoad(activity);
        activity.setupWebView();
        activity.loadWebPage();
    }
}
