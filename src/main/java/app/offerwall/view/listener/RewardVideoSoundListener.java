/*
 * Toggles sound on the reward video screen. The sound view's current status decides the direction,
 * and the sound view and the video player are switched together so the button state matches the
 * audio.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

/**
 * Sound toggle listener for reward video
 */
public final class RewardVideoSoundListener implements View.OnClickListener {
    public final MTGOfferWallRewardVideoActivity activity;

    public RewardVideoSoundListener(MTGOfferWallRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A true status is treated as sound on, so the tap mutes. Any exception, such as a
            // null sound view or player, is logged, and the tap does nothing more.
            if (MTGOfferWallRewardVideoActivity.getSoundView(activity).getStatus()) {
                MTGOfferWallRewardVideoActivity.getSoundView(activity).setSoundStatus(false);
                MTGOfferWallRewardVideoActivity.getVideoPlayer(activity).closeSound();
            } else {
                MTGOfferWallRewardVideoActivity.getSoundView(activity).setSoundStatus(true);
                MTGOfferWallRewardVideoActivity.getVideoPlayer(activity).openSound();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
