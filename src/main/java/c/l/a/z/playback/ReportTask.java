/*
 * Runnable that VideoPlaybackListener starts on its own thread. It reports a campaign's id through
 * the shared ReportSender, using the listener's context.
 */
package c.l.a.z.playback;

import lib.ads.sdk.base.data.ActivityHolder;
import lib.ads.sdk.base.data.ReportSender;
import com.lib.ads.base.model.Campaign;
import lib.ads.sdk.base.utils.DebugFlags;

public final class ReportTask implements Runnable
{

    public final VideoPlaybackListener owner;
    public final Campaign ad;

    @Override
    public final void run()
    {
        try
        {
            // A null context skips the report; the context is then read from the listener a second
            // time for the call.
            if (VideoPlaybackListener.getContext(owner) != null)
            {
                ReportSender.getInstance(ActivityHolder.getInstance(VideoPlaybackListener.getContext(owner))).report(ad.id);
            }
            return;
        }
        catch (Exception exception)
        {
            // The exception is neither rethrown nor logged, and the task simply ends.
            String s = VideoPlaybackListener.TAG;
            boolean traceOn = DebugFlags.trace;
            return;
        }
    }

    public ReportTask(VideoPlaybackListener owner, Campaign ad)
    {
        this.owner = owner;
        this.ad = ad;
    }
}
