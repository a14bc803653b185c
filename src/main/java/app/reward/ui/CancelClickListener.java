/*
 * Click handler for the cancel action of a reward alert: with a host present it calls three static
 * helpers of the Mintegral video view, then cancels and releases the dialog.
 */
package app.reward.ui;

import android.view.View;

import app.sdk.core.player.view.VideoAlertHost;

import com.mintegral.msdk.video.module.MintegralVideoView;

public final class CancelClickListener implements View.OnClickListener {
    public final RewardAlertDialog dialog;
    public final VideoHost host;

    public CancelClickListener(RewardAlertDialog alertDialog, VideoHost videoHost) {
        dialog = alertDialog;
        host = videoHost;
    }

    @Override
    public final void onClick(View v) {
        // The host must be a VideoAlertHost; with no host only the dialog is closed.
        if (host != null) {
            VideoAlertHost h = (VideoAlertHost) host;
            MintegralVideoView.d(h.videoView);
            h.videoView.setShowingAlertViewCover(MintegralVideoView.e(h.videoView));
            MintegralVideoView.f(h.videoView);
        }
        dialog.cancel();
        dialog.release();
    }
}
