/*
 * Stand-in for `app.sdk.core.player.view.VideoAlertHost`, the reward video's alert host of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.core.player.view;

import app.reward.ui.VideoHost;

import com.mintegral.msdk.video.module.MintegralVideoView;

/**
 * The video view that a reward video's alert dialog was shown over.
 */
public class VideoAlertHost implements VideoHost {
    public final MintegralVideoView videoView;

    public VideoAlertHost(MintegralVideoView videoView) {
        this.videoView = videoView;
    }
}
