/*
 * Hides the reward video activity's loading view with GONE when run. If the activity returns no
 * loading view, nothing happens.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

/**
 * Runnable to hide loading view
 */
public final class RewardVideoHideViewRunnable implements Runnable {
    public final MTGOfferWallRewardVideoActivity activity;

    public RewardVideoHideViewRunnable(MTGOfferWallRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The getter is called twice, so it must return the same view for the null check and the
        // hide.
        if (MTGOfferWallRewardVideoActivity.getLoadingView(activity) != null) {
            MTGOfferWallRewardVideoActivity.getLoadingView(activity).setVisibility(View.GONE);
        }
    }
}
