/*
 * Finishes the reward video activity when its close button is tapped. Unlike
 * RewardVideoCloseListener, it does not check playback state first.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

/**
 * Close button click listener for reward video
 */
public final class RewardVideoCloseClickListener implements View.OnClickListener {
    public final MTGOfferWallRewardVideoActivity activity;

    public RewardVideoCloseClickListener(MTGOfferWallRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
