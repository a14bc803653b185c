/*
 * TimerTask that, when it fires, posts a HideViewRunnable to a view taken from the player. The
 * hiding therefore runs on that view's message queue instead of on the Timer's background thread.
 */
package c.l.a.z.activity;

import lib.ads.sdk.base.utils.DebugFlags;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

import java.util.TimerTask;

public final class HideControlsTimerTask extends TimerTask
{

    public final VideoFeedsPlayerView view;

    @Override
    public final void run()
    {
        boolean debugOn = DebugFlags.debug;
        VideoFeedsPlayerView.k(view).post(new HideViewRunnable(this));
    }

    public HideControlsTimerTask(VideoFeedsPlayerView view)
    {
        this.view = view;
    }
}
