/*
 * Event callback for the reward video screen that ignores both results and errors. The constructor
 * does not store the activity.
 */
package app.offerwall.view.listener;

import app.ads.sdk.common.net.events.base.EventCallback;
import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

/**
 * Event listener for reward video activity
 */
public final class RewardVideoEventListener extends EventCallback {
    
    public RewardVideoEventListener(MTGOfferWallRewardVideoActivity activity) {
    }

    @Override
    public void onResult(String result) {
    }

    @Override
    public void onError(String error) {
    }
}
