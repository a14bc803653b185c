/*
 * Click listener that closes the screen by finishing the VideoFeedsActivity it was built with. The
 * clicked view is ignored, so several views can share one instance.
 */
package c.l.a.z.activity;

import android.view.View;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsActivity;

public final class CloseClickListener
    implements android.view.View.OnClickListener
{

    public final VideoFeedsActivity activity;

    public CloseClickListener(VideoFeedsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
