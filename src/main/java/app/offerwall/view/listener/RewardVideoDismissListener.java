/*
 * Dismisses the reward video activity's close dialog and leaves the activity open. The getter's
 * result is used without a null check, so the dialog must exist when this runs.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

/**
 * Dismiss listener for reward video
 */
public final class RewardVideoDismissListener implements View.OnClickListener {
    public final MTGOfferWallRewardVideoActivity activity;

    public RewardVideoDismissListener(MTGOfferWallRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MTGOfferWallRewardVideoActivity.getCloseDialog(activity).dismiss();
    }
}
