/*
 * Tracks one campaign's video playback and turns player callbacks into ad reports. Until the first
 * resume sets started, progress callbacks fire the impression once the countdown reaches the
 * campaign's showAfter delay. They also fire tracking URLs from perMap, or the whole progress URL
 * list once, and report state 1. After started is set, progress callbacks report state 3, and a
 * later resume reports state 4 before 3 can fire again. Every progress call also feeds the shared
 * VideoProgressCache, and errors send an event through the optional EventSender.
 */
package c.l.a.z.playback;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.controller.AdManager;
import app.sdk.controller.SDKController;
import lib.ads.sdk.base.data.EventSender;
import com.lib.ads.base.model.Campaign;
import lib.ads.sdk.base.entity.EventData;
import app.core.network.request.DeviceParams;
import lib.ads.sdk.base.net.stats.StatsReporter;
import lib.ads.sdk.base.utils.DebugFlags;
import app.core.util.DeviceIdHelper;
import com.lib.ads.config.AdConfigStore;
import lib.ads.sdk.config.UnitConfig;
import lib.ads.sdk.feeds.report.PlayStateReporter;
import lib.ads.sdk.feeds.state.PlaybackState;
import lib.ads.sdk.player.VideoPlayListener;
import app.ads.sdk.request.AdReporter;
import lib.ads.sdk.video.VideoProgressCache;
import lib.ads.sdk.videofeeds.cache.VideoCache;
import c.b.e.a.StringHelper;

import java.util.Iterator;
import java.util.Map;

public class VideoPlaybackListener
    implements VideoPlayListener
{

    public static final String TAG = "c.l.a.z.b.b";
    public Campaign ad;
    public Context context;
    /**
     * Set once the impression and end-card reports have gone out, so they fire at most once per
     * listener.
     */
    public boolean impressionSent;
    public EventSender eventSender;
    // Countdown value of the previous progress callback
    public int lastCountdown = -1;
    /**
     * Makes the progress URL list go out in a single batch only once.
     */
    public boolean progressUrlsSent;
    /**
     * Tracking URLs keyed by countdown value; an entry is removed once fired, so it fires only
     * once.
     */
    public Map<Integer, String> perMap;
    public PlaybackState playInfo;
    /**
     * Only checked for null: tracking URLs are sent only when it is set.
     */
    public DeviceParams reporter;
    /**
     * Set only by the first onPlayResume; until then, progress callbacks do the impression and
     * tracking work.
     */
    public boolean started;
    /**
     * Keeps state 1 from being reported more than once before playback is marked started.
     */
    public boolean firstProgressReported;
    /**
     * Set after a progress callback reports state 3 and cleared when a later resume reports state
     * 4.
     */
    public boolean completed;
    /**
     * Unit id sent with every report and used to look up the unit config.
     */
    public String unitId;

    /**
     * Opens the impression URL and sends a stats event, but only when the URL is non-empty. A
     * ReportTask thread starts for any non-null campaign, even one without an impression URL.
     */
    public final void reportVideoStart(Campaign campaign)
    {
        try
        {
            if(campaign != null && !TextUtils.isEmpty(campaign.impressionUrl))
            {
                AdReporter.open(context, campaign, unitId, campaign.impressionUrl, false, true);
                StatsReporter.reportEvent(unitId, ad, "videofeeds");
            }
            if(campaign != null)
            {
                (new Thread(new ReportTask(this, campaign))).start();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Records the current time for the campaign's video URL in VideoCache.loadTimes, then opens
     * that URL as a report. Nothing happens when the URL is empty or the shared map is null.
     */
    public final void reportEndCard(Campaign campaign)
    {
        try
        {
            if(campaign != null && !TextUtils.isEmpty(campaign.videoUrl) && VideoCache.loadTimes != null)
            {
                // The timestamp is stored before the report call, so it stays set even if opening
                // the URL throws.
                VideoCache.loadTimes.put(campaign.videoUrl, Long.valueOf(System.currentTimeMillis()));
                AdReporter.open(context, campaign, unitId, campaign.videoUrl, false, true);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Drops any cached progress for the campaign's video whenever a play URL is reported; with no
     * campaign, an empty id is passed instead of null.
     */
    @Override
    public void onPlayUrl(String url)
    {
        String s1 = TAG;
        boolean debugOn = DebugFlags.debug;
        VideoProgressCache videoCache = SDKController.getInstance().initVideoCache(AdManager.getInstance().context);
        Campaign campaign = ad;
        videoCache.removeVideo(campaign == null ? "" : campaign.videoId);
    }

    @Override
    public void onPlayResume()
    {
        String s = TAG;
        boolean debugOn = DebugFlags.debug;
        // The first resume reports state 2, marks playback started and returns before the
        // completion check.
        if(!started)
        {
            PlayStateReporter.reportPlayState(context, ad, 2, unitId);
            started = true;
            return;
        }
        // A later resume reports state 4 only if a progress callback has set completed, then
        // clears it so the next state 3 can be reported.
        if(completed)
        {
            PlayStateReporter.reportPlayState(context, ad, 4, unitId);
            completed = false;
        }
    }

    @Override
    public void onPlayBuffer(int start, int progress)
    {
        String s = TAG;
        boolean debugOn = DebugFlags.debug;
    }

    @Override
    public void onPlayError(String error)
    {
        String tag = TAG;
        StringHelper.c("onPlayError errorStr:", error);
        boolean debugOn = DebugFlags.debug;
        // The shared playback state is marked ended even when the event below is skipped.
        PlaybackState state = playInfo;
        if(state != null)
            state.ended = true;
        try
        {
            // An event needs a campaign, a non-empty error and a context. It carries the package
            // name, or the app name when the package name is null.
            if(ad != null && !TextUtils.isEmpty(error) && context != null)
            {
                // The same session id goes into the event and into the device uid lookup.
                int i = DeviceIdHelper.getSessionId();
                EventData event = new EventData("2000024", i, ad.packageName != null ? ad.packageName : ad.appName, error, DeviceIdHelper.getDeviceUid(context, i));
                // Without a sender, the event is built but not sent.
                if(eventSender != null)
                    eventSender.send(event);
            }
            return;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onPlayStateChanged(int state)
    {
        String s = TAG;
        boolean debugOn = DebugFlags.debug;
    }

    @Override
    public void onPlayProgress(int timeCountDown, int totalTime)
    {
        try
        {
            // Impression and tracking work runs only before started is set. Each part has its own
            // try, so a failure in one does not stop the other.
            if(!started)
            {
                try
                {
                    // The impression goes out once the countdown reaches the campaign's delay
                    if(!impressionSent && ad != null)
                    {
                        // Example: showAfter 5 with totalTime 30 fires when the countdown equals
                        // 5, and with totalTime 3 the min makes it fire at 3. The match is exact,
                        // so the countdown must hit that value on some callback. A showAfter of 0
                        // fires on the first call.
                        if(ad.showAfter != 0)
                        {
                            if(timeCountDown == Math.min(ad.showAfter, totalTime))
                            {
                                reportVideoStart(ad);
                                reportEndCard(ad);
                                impressionSent = true;
                            }
                        } else
                        {
                            reportVideoStart(ad);
                            reportEndCard(ad);
                            impressionSent = true;
                        }
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }

                try
                {
                    if(ad != null)
                    {
                        // perMap takes priority: when it has entries, the progress URL list is not
                        // used on this call.
                        if(perMap != null && perMap.size() > 0)
                        {
                            Iterator<Map.Entry<Integer, String>> iterator = perMap.entrySet().iterator();
                            while(iterator.hasNext())
                            {
                                Map.Entry<Integer, String> entry = iterator.next();
                                Integer integer = entry.getKey();
                                String trackingUrl = entry.getValue();
                                // An entry fires when the countdown equals its key; for example,
                                // key 10 fires on the callback with countdown 10. Removing the
                                // entry through the iterator keeps the loop valid and stops a
                                // repeat.
                                if(timeCountDown == integer.intValue() && reporter != null && !TextUtils.isEmpty(trackingUrl))
                                {
                                    AdReporter.open(context, ad, unitId, trackingUrl, false, false);
                                    iterator.remove();
                                }
                            }
                        } else
                        if(ad.getProgressUrls() != null && ad.getProgressUrls().size() > 0 && !progressUrlsSent)
                        {
                            // All progress URLs go out on the first call that reaches this branch.
                            // The flag is set even when reporter is null and nothing was sent.
                            for(String url : ad.getProgressUrls())
                            {
                                if(reporter != null && !TextUtils.isEmpty(url))
                                    AdReporter.open(context, ad, unitId, url, false, true);
                            }
                            progressUrlsSent = true;
                        }
                    }
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                }
            }
            String tag = TAG;
            boolean debugOn = DebugFlags.debug;
            // Before started, state 1 goes out once. After started, state 3 goes out once until a
            // resume clears completed.
            if(!started)
            {
                if(!firstProgressReported)
                {
                    PlayStateReporter.reportPlayState(context, ad, 1, unitId);
                    firstProgressReported = true;
                }
            } else
            if(!completed)
            {
                PlayStateReporter.reportPlayState(context, ad, 3, unitId);
                completed = true;
            }
            // playInfo is marked ended on every progress callback, not only at the end of
            // playback.
            if(playInfo != null)
                playInfo.ended = true;
            String s1 = TAG;
            String s2 = "onPlayProgress timeCountDown:" + timeCountDown;
            boolean debugOn2 = DebugFlags.debug;
            AdConfigStore.init();
            UnitConfig config = AdConfigStore.getConfig(AdManager.getInstance().getAppId(), unitId);
            VideoProgressCache videoCache = SDKController.getInstance().initVideoCache(AdManager.getInstance().context);
            Campaign campaign = ad;
            String emptyId = "";
            // Every progress call passes the countdown, the total time and the unit's close and
            // end-card delays to the shared cache. The cache entry is keyed by the video id, or by
            // an empty string when there is no campaign.
            videoCache.onProgress(campaign == null ? "" : ad.videoId, timeCountDown, totalTime, config.closeDelay, config.endCardDelay);
            // A countdown that did not move since the last callback drops the cached progress
            if(lastCountdown == timeCountDown)
            {
                SDKController.getInstance().initVideoCache(AdManager.getInstance().context).removeVideo(ad != null ? ad.videoId : emptyId);
            }
            // Stored after the comparison, so the next call compares against this one. Starting at
            // -1 means the first call never matches; countdowns of 7 then 7 remove the cached
            // entry on the second call.
            lastCountdown = timeCountDown;
            return;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Static accessor that ReportTask uses to read the context from its own thread.
     */
    public static Context getContext(VideoPlaybackListener listener)
    {
        return listener.context;
    }

    @Override
    public void onPlayStarted(String url)
    {
    }

    @Override
    public void onPlayEnd()
    {
    }

    public final void release()
    {
    }
}
