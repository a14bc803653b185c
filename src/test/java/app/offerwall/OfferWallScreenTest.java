package app.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.ads.loader.OfferWallCampaignLoader;
import app.offerwall.view.listener.CloseClickListener;
import app.offerwall.view.listener.LoadPageRunnable;
import app.offerwall.view.listener.LoadTimeoutRunnable;
import app.offerwall.view.listener.OfferWallUrlCallback;
import app.offerwall.view.listener.OfferWallWebViewClient;
import app.offerwall.view.listener.RewardVideoCloseListener;
import app.offerwall.view.listener.RewardVideoDismissListener;
import app.offerwall.view.listener.RewardVideoSoundListener;
import app.offerwall.view.listener.RewardVideoWebViewClient;
import app.offerwall.view.listener.ShowContentRunnable;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;
import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferWallScreenTest {
    static final String PAGE = "http://127.0.0.1/offerwall.html";

    /** What the wall's load listener heard, in order. */
    final List<String> heard = new ArrayList<>();

    /** The wall screen as the SDK sets it up: its page address, runnables and load listener. */
    MTGOfferWallActivity wall() {
        MTGOfferWallActivity wall = Robolectric.buildActivity(MTGOfferWallActivity.class).setup().get();
        wall.offerWallUrl = PAGE;
        wall.loadTimeoutRunnable = new LoadTimeoutRunnable(wall);
        wall.showContentRunnable = new ShowContentRunnable(wall);
        wall.loadListener = new OfferWallCampaignLoader.LoadListener() {
            @Override
            public void onLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onFailed(String message) {
                heard.add("failed: " + message);
            }
        };
        return wall;
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theWallPageLoadsAndShowsTwoSecondsAfterItFinishes() {
        MTGOfferWallActivity wall = wall();

        new LoadPageRunnable(wall).run();
        assertEquals(PAGE, shadowOf(wall.webView).getLastLoadedUrl());
        new OfferWallWebViewClient(wall).onPageFinished(wall.webView, PAGE);
        idleFor(1900);
        assertEquals(View.INVISIBLE, wall.webView.getVisibility());
        idleFor(100);

        assertEquals(View.VISIBLE, wall.webView.getVisibility());
        assertEquals(View.GONE, wall.loadingView.getVisibility());
        idleFor(wall.loadTimeout);
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void aPageThatFailsOrNeverComesFailsTheLoad() {
        MTGOfferWallActivity wall = wall();
        OfferWallWebViewClient client = new OfferWallWebViewClient(wall);

        client.onReceivedError(wall.webView, -2, "net::ERR_CONNECTION_REFUSED", PAGE);
        client.onPageFinished(wall.webView, PAGE);
        client.onReceivedSslError(wall.webView, null, null);
        assertEquals(List.of("failed: net::ERR_CONNECTION_REFUSED", "failed: sslError"), heard);

        heard.clear();
        MTGOfferWallActivity slow = wall();
        new LoadPageRunnable(slow).run();
        idleFor(slow.loadTimeout);
        assertEquals(List.of("failed: load page timeout"), heard);
        assertTrue(slow.stateError);
    }

    @Test
    public void theWallUrlComesFromTheLoaderAndAMissingOneFails() {
        MTGOfferWallActivity wall = wall();
        OfferWallCampaignLoader.offerWallUrl = "http://127.0.0.1/offerwall2.html";
        new OfferWallUrlCallback(wall, new OfferWallCampaignLoader(wall, "u1")).onStarted();
        assertEquals("http://127.0.0.1/offerwall2.html", shadowOf(wall.webView).getLastLoadedUrl());
        assertFalse(wall.stateError);

        OfferWallCampaignLoader.offerWallUrl = null;
        OfferWallUrlCallback callback = new OfferWallUrlCallback(wall, new OfferWallCampaignLoader(wall, "u1"));
        callback.onStarted();
        callback.onMessage("no consent");
        assertEquals(List.of("failed: offerwall htmlurl is null", "failed: no consent"), heard);
        assertTrue(wall.stateError);

        new CloseClickListener(wall).onClick(null);
        assertTrue(wall.isFinishing());
    }

    @Test
    public void closingAPlayingVideoAsksFirstAndOtherwiseFinishes() {
        MTGOfferWallRewardVideoActivity video = Robolectric.buildActivity(MTGOfferWallRewardVideoActivity.class).setup().get();
        video.videoStarted = true;

        new RewardVideoCloseListener(video).onClick(null);
        assertTrue(video.closeDialog.isShowing());
        new RewardVideoDismissListener(video).onClick(null);
        assertFalse(video.closeDialog.isShowing());
        assertFalse(video.isFinishing());

        video.videoCompleted = true;
        new RewardVideoCloseListener(video).onClick(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void theSoundButtonAndThePageHandOnToTheVideo() {
        MTGOfferWallRewardVideoActivity video = Robolectric.buildActivity(MTGOfferWallRewardVideoActivity.class).setup().get();
        RewardVideoSoundListener sound = new RewardVideoSoundListener(video);

        sound.onClick(video.soundView);
        assertFalse(video.soundView.getStatus());
        assertFalse(video.videoPlayer.soundOn);
        sound.onClick(video.soundView);
        assertTrue(video.soundView.getStatus());
        assertTrue(video.videoPlayer.soundOn);

        RewardVideoWebViewClient client = new RewardVideoWebViewClient(video);
        client.onPageFinished(null, PAGE);
        assertTrue(video.webLoaded);
        video.webLoaded = false;
        assertTrue(client.shouldOverrideBack());
        assertTrue(video.webLoaded);
        assertFalse(video.isFinishing());
        client.onReceivedError(null, -2, "net::ERR_CONNECTION_REFUSED", PAGE);
        assertTrue(video.isFinishing());
    }
}
