/*
 * Image-load callback for a VideoFeedsPlayerView: a loaded bitmap is set on a view taken from the
 * player, and a failed load is reported as an analytics event. The error path builds an EventData
 * from a campaign object fetched from the player, the stored reportUrl and the error message, and
 * passes it to the shared EventSender. Exceptions thrown while reporting are caught and printed
 * rather than passed back to the image loader.
 */
package c.l.a.z.activity;

import android.content.Context;
import android.graphics.Bitmap;

import app.sdk.controller.AdManager;
import lib.ads.sdk.base.data.ActivityHolder;
import lib.ads.sdk.base.data.EventSender;
import lib.ads.sdk.base.entity.EventData;
import lib.ads.sdk.base.net.image.ImageLoadListener;
import lib.ads.sdk.base.utils.DebugFlags;
import app.core.util.DeviceIdHelper;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

public final class AdImageCallback
    implements ImageLoadListener
{

    public final VideoFeedsPlayerView playerView;
    /**
     * URL of the image request, copied into every error event.
     */
    public final String reportUrl;

    @Override
    public final void onImageError(String message, String url)
    {
        try
        {
            // The sender is fetched before the campaign check, so this lookup runs even when no
            // event is sent.
            EventSender sender = EventSender.getInstance(ActivityHolder.getInstance(AdManager.getInstance().context));

            // No event goes out when the player has no campaign object.
            if(VideoFeedsPlayerView.l(playerView) == null)
            {
                boolean verboseOn = DebugFlags.verbose;
                return;
            }
            EventData eventdata = new EventData();
            eventdata.eventId = "2000044";
            Context context = AdManager.getInstance().context;
            eventdata.sessionId = DeviceIdHelper.getSessionId();
            // Campaign id, type and tracking id all come from the same player campaign object,
            // which is read three times.
            eventdata.campaignId = VideoFeedsPlayerView.l(playerView).id;
            eventdata.campaignType = VideoFeedsPlayerView.l(playerView).adType;
            eventdata.extra = VideoFeedsPlayerView.l(playerView).getTrackingId();
            eventdata.reportUrl = reportUrl;
            eventdata.message = message;
            sender.send(eventdata);
            return;
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
            return;
        }
    }

    public AdImageCallback(VideoFeedsPlayerView playerView, String reportUrl)
    {
        this.playerView = playerView;
        this.reportUrl = reportUrl;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s)
    {
        // A null bitmap or a missing target view skips the update.
        if(VideoFeedsPlayerView.m(playerView) != null && bitmap != null)
        {
            VideoFeedsPlayerView.m(playerView).setImageBitmap(bitmap);
        }
    }
}
