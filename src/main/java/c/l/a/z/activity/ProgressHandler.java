/*
 * Handler bound to the given Looper, so its messages are processed on that looper's thread. It
 * keeps no reference to the player view, and every message gets the base Handler's default
 * handling.
 */
package c.l.a.z.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

public final class ProgressHandler extends Handler
{

    public ProgressHandler(VideoFeedsPlayerView playerView, Looper looper)
    {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
    }
}
