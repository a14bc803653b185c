package c.l.a.z.activity;

import android.view.View;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

/**
 * Hides the overlay view. HideControlsTimerTask posts it rather than hiding the view directly.
 */
public final class HideViewRunnable
    implements Runnable
{

    public final HideControlsTimerTask task;

    public HideViewRunnable(HideControlsTimerTask timerTask)
    {
        task = timerTask;
    }

    @Override
    public final void run()
    {
        VideoFeedsPlayerView.e(task.view).setVisibility(View.GONE);
    }
}
