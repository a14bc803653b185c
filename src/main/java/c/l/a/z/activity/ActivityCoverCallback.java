/*
 * Image-load callback that stores a loaded bitmap in the VideoFeedsActivity, then sets a view
 * taken from that activity to show a bitmap read back from it; load errors are dropped.
 */
package c.l.a.z.activity;

import android.graphics.Bitmap;

import lib.ads.sdk.base.net.image.ImageLoadListener;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsActivity;

public final class ActivityCoverCallback implements ImageLoadListener
{

    public final VideoFeedsActivity activity;

    public ActivityCoverCallback(VideoFeedsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s)
    {
        // A null bitmap or a missing target view leaves the activity untouched.
        if(bitmap != null && VideoFeedsActivity.a(activity) != null)
        {
            VideoFeedsActivity.a(activity, bitmap);
            VideoFeedsActivity.a(activity).setImageBitmap(VideoFeedsActivity.b(activity));
        }
    }

    @Override
    public final void onImageError(String s, String s1)
    {
    }
}
