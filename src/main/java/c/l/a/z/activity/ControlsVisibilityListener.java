/*
 * Click listener that flips a boolean flag kept by the VideoFeedsPlayerView, shows or hides a
 * player view to match, and then calls one of two player helpers depending on the new state.
 */
package c.l.a.z.activity;

import android.view.View;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

public final class ControlsVisibilityListener
    implements android.view.View.OnClickListener
{

    public final VideoFeedsPlayerView view;

    public ControlsVisibilityListener(VideoFeedsPlayerView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View view1)
    {
        // When the flag is set, the click clears it and hides the view with GONE, so the view
        // takes no layout space. Otherwise the click sets the flag and makes the view visible.
        if(VideoFeedsPlayerView.d(view))
        {
            VideoFeedsPlayerView.a(view, false);
            VideoFeedsPlayerView.e(view).setVisibility(View.GONE);
            VideoFeedsPlayerView.f(view);
        } else
        {
            VideoFeedsPlayerView.a(view, true);
            VideoFeedsPlayerView.e(view).setVisibility(View.VISIBLE);
            VideoFeedsPlayerView.g(view);
        }
    }
}
