package c.l.a.z;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.ads.sdk.base.common.TaskPermission;
import app.core.network.request.DeviceParams;
import app.network.http.LocalServer;
import app.sdk.controller.AdManager;
import app.sdk.controller.SDKController;

import c.l.a.z.activity.ActivityCoverCallback;
import c.l.a.z.activity.ActivityTimerTask;
import c.l.a.z.activity.AdImageCallback;
import c.l.a.z.activity.CloseClickListener;
import c.l.a.z.activity.ControlsVisibilityListener;
import c.l.a.z.activity.PlayClickListener;
import c.l.a.z.activity.SoundToggleListener;
import c.l.a.z.playback.VideoPlaybackListener;

import com.lib.ads.base.model.Campaign;
import com.lib.ads.config.AdConfigStore;
import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsActivity;
import com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView;

import cun.ttn.rplx.uno.sys.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.ads.sdk.base.data.ActivityHolder;
import lib.ads.sdk.base.data.EventSender;
import lib.ads.sdk.config.UnitConfig;
import lib.ads.sdk.feeds.state.PlaybackState;
import lib.ads.sdk.videofeeds.cache.VideoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    final LocalServer server = new LocalServer();
    Application app;

    public VideoFeedTest() throws Exception {
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().context = app;
        AdManager.getInstance().appId = "app9";
        TaskPermission.endpoint = server.url("/report");
        for (String path : new String[] {"/report", "/imp", "/video", "/progress"}) {
            server.answer(path, 200, "");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Campaign ad(String id) {
        Campaign ad = new Campaign();
        ad.id = id;
        return ad;
    }

    /** The next n requests the server received, each as its path (GET) or its form body (POST). */
    List<String> take(int n) throws InterruptedException {
        List<String> requests = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            LocalServer.Received received = server.take();
            requests.add(received.method.equals("GET") ? received.path : received.body);
        }
        return requests;
    }

    @Test
    public void theActivityLoadsItsUnitsAdSetsItsCoverAndCloses() {
        VideoFeedsActivity act = Robolectric.buildActivity(VideoFeedsActivity.class).setup().get();
        act.unitId = "v1";
        act.loader = new VideoFeedsActivity.Loader();
        act.cover = new ImageView(act);

        VideoFeedsActivity.Loader.serve(ad("f1"));
        new ActivityTimerTask(act).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.adLoaded);

        Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new ActivityCoverCallback(act).onImageLoaded(cover, "cover.png");
        assertSame(cover, act.coverBitmap);
        assertSame(cover, ((BitmapDrawable) act.cover.getDrawable()).getBitmap());

        new CloseClickListener(act).onClick(null);
        assertTrue(act.isFinishing());
    }

    @Test
    public void thePlayerViewsControlsWorkAndAFailedImageIsReported() throws Exception {
        VideoFeedsPlayerView view = new VideoFeedsPlayerView(app);
        view.player.playing = true;

        PlayClickListener play = new PlayClickListener(view);
        play.onClick(null);
        assertFalse(view.player.playing);
        play.onClick(null);
        assertTrue(view.player.playing);

        ControlsVisibilityListener controls = new ControlsVisibilityListener(view);
        controls.onClick(null);
        assertEquals(View.VISIBLE, view.controls.getVisibility());
        controls.onClick(null);
        assertEquals(View.GONE, view.controls.getVisibility());
        view.hideDelay = 50;
        controls.onClick(null);
        assertEquals(View.VISIBLE, view.controls.getVisibility());
        assertTrue(LocalServer.await(() -> view.controls.getVisibility() == View.GONE));
        VideoFeedsPlayerView.f(view);

        SoundToggleListener sound = new SoundToggleListener(view);
        sound.onClick(null);
        assertTrue(view.player.soundOpen);
        assertEquals(R.drawable.mintegral_feeds_sound_open, shadowOf(view.soundIcon.getDrawable()).getCreatedFromResId());
        sound.onClick(null);
        assertFalse(view.player.soundOpen);
        assertEquals(R.drawable.mintegral_feeds_sound_close, shadowOf(view.soundIcon.getDrawable()).getCreatedFromResId());

        AdImageCallback image = new AdImageCallback(view, "https://img.example/a.png");
        image.onImageError("no campaign yet", "https://img.example/a.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.onImageLoaded(bitmap, "https://img.example/a.png");
        assertSame(bitmap, ((BitmapDrawable) view.adImage.getDrawable()).getBitmap());
        view.campaign = ad("c5");
        view.campaign.adType = 3;
        view.campaign.trackingId = "t5";
        image.onImageError("decode failed", "https://img.example/a.png");
        Uri event = Uri.parse("?" + server.take().body);
        assertEquals("2000044", event.getQueryParameter("key"));
        assertEquals("c5", event.getQueryParameter("campaign_id"));
        assertEquals("3", event.getQueryParameter("campaign_type"));
        assertEquals("t5", event.getQueryParameter("extra"));
        assertEquals("https://img.example/a.png", event.getQueryParameter("report_url"));
        assertEquals("decode failed", event.getQueryParameter("message"));
        assertNull(server.received.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void playbackReportsTheImpressionOnceAtTheShowTimeAndEachPlayState() throws Exception {
        UnitConfig unit = new UnitConfig();
        unit.closeDelay = 5;
        unit.endCardDelay = 8;
        AdConfigStore.units.put("app9/u7", unit);
        Campaign ad = ad("c7");
        ad.impressionUrl = server.url("/imp");
        ad.videoUrl = server.url("/video");
        ad.progressUrls = List.of(server.url("/progress"));
        ad.showAfter = 3;
        ad.videoId = "v7";
        ad.packageName = "com.example.feed";
        VideoPlaybackListener playback = new VideoPlaybackListener();
        playback.context = app;
        playback.ad = ad;
        playback.unitId = "u7";
        playback.eventSender = EventSender.getInstance(ActivityHolder.getInstance(app));
        playback.reporter = new DeviceParams(app);
        playback.playInfo = new PlaybackState();
        String state = "unit_id=u7&campaign_id=c7&play_state=";
        long before = System.currentTimeMillis();

        playback.onPlayProgress(5, 10);
        List<String> early = take(2);
        assertTrue(early.containsAll(List.of("/progress", state + "1")));

        playback.onPlayProgress(3, 10);
        playback.onPlayProgress(3, 10);
        List<String> shown = take(4);
        assertTrue(shown.containsAll(List.of("/imp", "/video", "unit_id=u7&campaign_id=c7&scene=videofeeds", "campaign_id=c7")));
        assertTrue(VideoCache.loadTimes.get(ad.videoUrl) >= before);

        playback.onPlayResume();
        playback.onPlayProgress(2, 10);
        playback.onPlayResume();
        assertTrue(take(3).containsAll(List.of(state + "2", state + "3", state + "4")));
        assertArrayEquals(new int[] {2, 10, 5, 8}, SDKController.getInstance().initVideoCache(app).progress.get("v7"));

        playback.onPlayError("codec");
        Uri error = Uri.parse("?" + server.take().body);
        assertEquals("2000024", error.getQueryParameter("key"));
        assertEquals("codec", error.getQueryParameter("message"));
        assertEquals("com.example.feed", error.getQueryParameter("app_name"));
        assertTrue(playback.playInfo.ended);
        assertNull(server.received.poll(300, TimeUnit.MILLISECONDS));
    }
}
