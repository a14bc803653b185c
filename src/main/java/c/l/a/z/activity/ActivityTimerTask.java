/*
 * Task whose action calls load on one value fetched from the activity, passing a second fetched
 * value and an ActivityAdListener that refers back to this task. Nothing runs when either value is
 * null.
 */
package c.l.a.z.activity;

import app.common.BaseTask;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsActivity;

public final class ActivityTimerTask extends BaseTask
{

    public final VideoFeedsActivity activity;

    public ActivityTimerTask(VideoFeedsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        if(VideoFeedsActivity.c(activity) != null && VideoFeedsActivity.d(activity) != null)
        {
            VideoFeedsActivity.d(activity).load(VideoFeedsActivity.c(activity), new ActivityAdListener(this));
        }
    }
}
