/*
 * Click listener that toggles sound for a VideoFeedsPlayerView. It flips a boolean flag on the
 * player, swaps the button image between the close-sound and open-sound drawables, and tells an
 * optional playback object to close or open sound.
 */
package c.l.a.z.activity;

import android.view.View;

import app.util.CommonUtils;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

public final class SoundToggleListener
    implements android.view.View.OnClickListener
{

    public final VideoFeedsPlayerView view;

    public SoundToggleListener(VideoFeedsPlayerView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View view1)
    {
        // When the flag is set, the click clears it and calls closeSound. Otherwise the click sets
        // the flag and calls openSound.
        if(VideoFeedsPlayerView.h(view))
        {
            VideoFeedsPlayerView.b(view, false);
            // Each click looks up the drawable id by name through CommonUtils, using the view's
            // own context.
            VideoFeedsPlayerView.i(view).setImageResource(CommonUtils.getResourceId(view.getContext(), "mintegral_feeds_sound_close", "drawable"));
            // With no playback object the sound call is skipped, but the flag and the icon still
            // change.
            if(VideoFeedsPlayerView.j(view) != null)
                VideoFeedsPlayerView.j(view).closeSound();
        } else
        {
            VideoFeedsPlayerView.b(view, true);
            VideoFeedsPlayerView.i(view).setImageResource(CommonUtils.getResourceId(view.getContext(), "mintegral_feeds_sound_open", "drawable"));
            if(VideoFeedsPlayerView.j(view) != null)
                VideoFeedsPlayerView.j(view).openSound();
        }
        // Runs after either branch; ControlsVisibilityListener calls the same helper when it shows
        // its view.
        VideoFeedsPlayerView.g(view);
    }
}
