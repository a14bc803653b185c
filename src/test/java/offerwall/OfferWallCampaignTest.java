package offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import app.ads.loader.OfferWallCampaignLoader;
import app.network.http.LocalServer;
import app.sdk.controller.AdManager;

import com.lib.ads.base.model.Campaign;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;
import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

import java.util.ArrayList;
import java.util.List;

import offerwall.cache.CampaignCache;
import offerwall.loader.OfferWallLoader;
import offerwall.reward.RewardHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferWallCampaignTest {
    static final String EMPTY = "window.postMessage(\"\", '*')";

    LocalServer server;
    Application app;
    /** What the loader's listener heard, in order. */
    final List<String> heard = new ArrayList<>();

    @Before
    public void startSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().context = app;
        AdManager.records.clear();
        server = new LocalServer();
        OfferWallCampaignLoader.campaignUrl = server.url("/offerwall/campaigns");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    OfferWallCampaignLoader loader(String unit) {
        OfferWallCampaignLoader loader = new OfferWallCampaignLoader(app, unit);
        loader.listener = new OfferWallCampaignLoader.LoadListener() {
            @Override
            public void onLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onFailed(String message) {
                heard.add("failed: " + message);
            }
        };
        return loader;
    }

    static List<String> ids(List<Campaign> campaigns) {
        List<String> ids = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            ids.add(campaign.id);
        }
        return ids;
    }

    @Test
    public void aStartedLoadSendsTheStoredIdsAndCachesTheUnitsCampaigns() throws Exception {
        server.answer("/offerwall/campaigns", 200, "{\"campaigns\":[{\"id\":\"c1\",\"packageName\":\"com.example.game\"},"
                + "{\"id\":\"c2\",\"packageName\":\"com.example.chat\"}]}");
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        app.getSharedPreferences("ttc_ids", Context.MODE_PRIVATE).edit().putString("wall-u1", "11,12").commit();
        CampaignCache.getInstance().saveCampaigns(campaigns("c7", "c8"), "wall-u1");
        OfferWallCampaignLoader loader = loader("wall-u1");

        loader.start();
        LocalServer.Received request = server.take();
        assertTrue(LocalServer.await(() -> !heard.isEmpty()));

        assertEquals("unit_id=wall-u1&ttc_ids=11%2C12&exclude_ids=c7%2Cc8", request.query);
        assertFalse(loader.handler.hasMessages(2));
        assertEquals(List.of("loaded"), heard);
        assertEquals(List.of("c1", "c2"), ids(CampaignCache.getInstance().loadCampaigns("wall-u1")));
        assertEquals(1, AdManager.records.size());
        assertEquals("c2", AdManager.records.get(0).id);
        JSONArray saved = new JSONArray(app.getSharedPreferences("sdk_records", Context.MODE_PRIVATE).getString("records", null));
        assertEquals("com.example.chat", saved.getJSONObject(0).getString("package"));
    }

    @Test
    public void aTimedOutIdFetchStillLoadsAndAnEmptyAnswerFails() throws Exception {
        server.answer("/offerwall/campaigns", 200, "{\"campaigns\":[]}");

        loader("wall-u2").handler.sendEmptyMessage(2);
        LocalServer.Received request = server.take();
        assertTrue(LocalServer.await(() -> !heard.isEmpty()));

        assertEquals("unit_id=wall-u2", request.query);
        assertEquals(List.of("failed: no ads available"), heard);
        assertNull(CampaignCache.getInstance().loadCampaigns("wall-u2"));
    }

    static List<Campaign> campaigns(String... ids) {
        List<Campaign> list = new ArrayList<>();
        for (String id : ids) {
            Campaign campaign = new Campaign();
            campaign.id = id;
            campaign.packageName = "com.example." + id;
            list.add(campaign);
        }
        return list;
    }

    @Test
    public void theWallPageIsSentItsUnitsCachedCampaigns() throws Exception {
        CampaignCache.getInstance().saveCampaignsForKey("wall-u3", campaigns("c3", "c4"));
        MTGOfferWallActivity wall = Robolectric.buildActivity(MTGOfferWallActivity.class).setup().get();
        wall.s = "wall-u3";
        OfferWallLoader presenter = new OfferWallLoader();

        presenter.initialize(wall, wall.webView);
        presenter.onStarted();

        String script = shadowOf(wall.webView).getLastEvaluatedJavascript();
        String sent = script.substring(script.indexOf('"') + 1, script.lastIndexOf('"'));
        JSONArray list = new JSONObject(new String(Base64.decode(sent, Base64.NO_WRAP), "UTF-8")).getJSONArray("campaignList");
        assertEquals(2, list.length());
        assertEquals("c3", list.getJSONObject(0).getString("id"));
        assertEquals("com.example.c4", list.getJSONObject(1).getString("package_name"));
        assertTrue(LocalServer.await(() -> CampaignCache.getInstance().getCampaignKeys("wall-u3") != null));
        assertEquals(List.of("c3", "c4"), CampaignCache.getInstance().getCampaignKeys("wall-u3"));
    }

    @Test
    public void anyOtherScreenOrAUnitWithNothingCachedIsSentAnEmptyMessage() {
        CampaignCache.getInstance().saveCampaignsForKey("wall-u4", campaigns("c5"));
        MTGOfferWallRewardVideoActivity video = Robolectric.buildActivity(MTGOfferWallRewardVideoActivity.class).setup().get();
        video.g = "wall-u4";
        WindVaneWebView page = new WindVaneWebView(video);
        OfferWallLoader presenter = new OfferWallLoader();
        presenter.initialize(video, page);
        presenter.onStarted();
        assertEquals(EMPTY, shadowOf(page).getLastEvaluatedJavascript());

        WindVaneWebView noContext = new WindVaneWebView(app);
        presenter.initialize(null, noContext);
        presenter.onStarted();
        assertEquals(EMPTY, shadowOf(noContext).getLastEvaluatedJavascript());

        MTGOfferWallActivity wall = Robolectric.buildActivity(MTGOfferWallActivity.class).setup().get();
        wall.s = "wall-u5";
        presenter.initialize(wall, wall.webView);
        presenter.onStarted();
        assertEquals(EMPTY, shadowOf(wall.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void rewardEventsReachTheirOwnHandlerAsMessages() {
        List<Message> received = new ArrayList<>();
        RewardHandler rewards = new RewardHandler();
        rewards.userId = "user-1";
        rewards.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                received.add(Message.obtain(msg));
            }
        };
        RewardHandler.RewardCallback callback = rewards.new RewardCallback();

        callback.onReady();
        callback.onReward("coins", 50);
        callback.onFailure("no fill");
        callback.onDismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, received.size());
        assertEquals(6, received.get(0).what);
        assertEquals(7, received.get(1).what);
        assertEquals(50, received.get(1).arg1);
        assertEquals("coins", received.get(1).obj);
        assertEquals(3, received.get(2).what);
    }
}
