/*
 * Turns the result of an authority check into loading or failure on the offer wall activity. When
 * started, it asks the loader for the page URL and loads it if one is present. Otherwise, and on
 * any message, it handles the load as failed. Each failure path notifies the activity's load
 * listener if one is set.
 */
package app.offerwall.view.listener;

import android.text.TextUtils;

import app.ads.loader.OfferWallCampaignLoader;
import app.authority.listener.AuthorityCallback;
import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Callback for offerwall URL information
 */
public final class OfferWallUrlCallback implements AuthorityCallback {
    public final MTGOfferWallActivity activity;
    public final OfferWallCampaignLoader urlSource;

    public OfferWallUrlCallback(MTGOfferWallActivity activity, OfferWallCampaignLoader loader) {
        this.activity = activity;
        this.urlSource = loader;
    }

    @Override
    public void onStarted() {
        String url = urlSource.getOfferWallUrl();
        // A null or empty URL both take this path.
        if (TextUtils.isEmpty(url)) {
            if (MTGOfferWallActivity.getLoadListener(activity) != null) {
                MTGOfferWallActivity.getLoadListener(activity).onFailed("offerwall htmlurl is null");
            }
            // The activity's own stored offerWallUrl becomes the page URL before failure handling
            // runs.
            MTGOfferWallActivity.setPageUrl(activity, activity.offerWallUrl);
            MTGOfferWallActivity.handleLoadFailure(activity);
        } else {
            MTGOfferWallActivity.loadOfferWall(activity, url);
        }
    }

    @Override
    public void onMessage(String message) {
        // Failure handling runs before the listener is told, the reverse of the order in
        // onStarted.
        MTGOfferWallActivity.handleLoadFailure(activity);
        if (MTGOfferWallActivity.getLoadListener(activity) != null) {
            MTGOfferWallActivity.getLoadListener(activity).onFailed(message);
        }
    }
}
