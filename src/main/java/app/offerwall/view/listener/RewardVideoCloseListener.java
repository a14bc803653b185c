/*
 * Handles a close tap on the reward video screen. While a video has started but not completed, it
 * opens the activity's close dialog. Otherwise it finishes the activity.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

/**
 * Close button click listener for reward video
 */
public final class RewardVideoCloseListener implements View.OnClickListener {
    public final MTGOfferWallRewardVideoActivity activity;

    public RewardVideoCloseListener(MTGOfferWallRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap before playback starts, or after it completes, closes the screen at once.
        if (activity.videoStarted && !activity.videoCompleted) {
            MTGOfferWallRewardVideoActivity.showCloseDialog(activity);
        } else {
            activity.finish();
        }
    }
}
