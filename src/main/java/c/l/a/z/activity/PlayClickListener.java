/*
 * Click listener that drives a VideoFeedsPlayerView through a fixed sequence of helper calls. One
 * call runs first, then either m() or c(0) depending on a boolean helper, and one more call runs
 * last.
 */
package c.l.a.z.activity;

import android.view.View;

import lib.ads.sdk.base.utils.DebugFlags;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

public final class PlayClickListener
    implements android.view.View.OnClickListener
{

    public final VideoFeedsPlayerView view;

    @Override
    public final void onClick(View view1)
    {
        // Any exception is printed and swallowed, so a failing step skips the remaining steps
        // without the click handler throwing.
        try
        {
            VideoFeedsPlayerView.a(view);
            if(VideoFeedsPlayerView.b(view))
            {
                view.m();
            } else
            {
                boolean debugOn = DebugFlags.debug;
                view.c(0);
            }
            VideoFeedsPlayerView.c(view);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return;
        }
    }

    public PlayClickListener(VideoFeedsPlayerView view)
    {
        this.view = view;
    }
}
