/*
 * Receives ad-load callbacks for a request started by ActivityTimerTask. It acts only when an ad
 * has loaded, passing the timer task's activity to a static VideoFeedsActivity helper. State
 * changes, errors, offer lists and campaign lists are ignored.
 */
package c.l.a.z.activity;

import lib.ads.sdk.offer.AdLoadListener;
import com.lib.ads.api.CampaignRecord;
import com.lib.ads.api.OfferItem;

import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsActivity;

import java.util.List;

public final class ActivityAdListener
    implements AdLoadListener
{

    /**
     * The task that started the load; its activity field is the only state read here.
     */
    public final ActivityTimerTask controller;

    public ActivityAdListener(ActivityTimerTask task)
    {
        controller = task;
    }

    @Override
    public final void onLoadStateChanged(int i)
    {
    }

    @Override
    public final void onAdLoaded(CampaignRecord campaignrecord)
    {
        VideoFeedsActivity.e(controller.activity);
    }

    @Override
    public final void onAdError(String s)
    {
    }

    @Override
    public final void onOffersLoaded(List<OfferItem> list)
    {
    }

    @Override
    public final void onCampaignsLoaded(List<CampaignRecord> list, int i)
    {
    }
}
