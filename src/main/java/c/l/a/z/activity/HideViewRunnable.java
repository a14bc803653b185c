/*
 * Runnable that sets the player's e view to GONE. ProgressTimerTask posts it rather than changing
 * the view from its timer thread.
 */
package c.l.a.z.activity;

import android.view.View;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

public final class HideViewRunnable
    implements Runnable
{

    public final ProgressTimerTask task;

    public HideViewRunnable(ProgressTimerTask progresstimertask)
    {
        task = progresstimertask;
    }

    @Override
    public final void run()
    {
        VideoFeedsPlayerView.e(task.view).setVisibility(View.GONE);
    }
}
