package app.sdk.core.reward.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bridge.target.RewardVideoHandler;
import app.network.http.AsyncHttpRequest;
import app.network.http.LocalServer;
import app.reward.model.PlacementConfig;
import app.reward.model.Reward;
import app.reward.model.RuleValue;
import app.sdk.controller.AdManager;
import app.sdk.core.offer.loader.ReportResultHandler;
import app.sdk.core.reward.setting.RewardSettingManager;

import java.util.List;
import java.util.Map;

import lib.ads.app.reward.handler.AdHandle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardSettingsTest {
    final LocalServer server = new LocalServer();
    final Application app = RuntimeEnvironment.getApplication();

    public RewardSettingsTest() throws Exception {
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theSettingsAnswerIsStoredForItsUnitAndGivesTheRewards() throws Exception {
        server.answer("/setting", 200, "{\"rewards\":[{\"id\":\"r1\",\"name\":\"Coins\",\"amount\":5}]}");
        long before = System.currentTimeMillis();

        new AsyncHttpRequest(app).get(server.url("/setting"), null, new CacheCallback(null, "u3"));

        assertTrue(LocalServer.await(() -> RewardSettingManager.cacheData.containsKey("u3")));
        JSONObject stored = new JSONObject(RewardSettingManager.cacheData.get("u3"));
        assertTrue(stored.getLong("current_time") >= before);
        assertEquals("Coins", stored.getJSONArray("rewards").getJSONObject(0).getString("name"));
        assertEquals("Reward{name='Coins', amount=5}", Reward.getReward("r1").toString());
        assertEquals("Reward{name='Virtual Item', amount=1}", Reward.getReward("r9").toString());
    }

    @Test
    public void validReportDataIsStoredAndSetOnTheAdHandleAndInvalidDataIsNot() throws Exception {
        AdManager.getInstance().context = app;
        AdHandle handle = new RewardVideoHandler("u4").handler;
        assertTrue(handle.enabled);
        assertEquals("u4", AdHandle.getUnitId(handle));
        server.answer("/report", 200, "{\"status\":1}");

        new AsyncHttpRequest(app).get(server.url("/report"), null, new ReportCallback(null, "u4", "shown", new ReportResultHandler(handle)));

        assertTrue(LocalServer.await(() -> handle.reportData != null));
        Map<String, String> data = handle.reportData;
        assertEquals(1, new JSONObject(data.get("shown")).getInt("status"));
        assertTrue(new JSONObject(data.get("shown")).has("current_time"));

        new ReportCallback(null, "u4", "closed", new ReportResultHandler(handle)).onJsonResponse(new JSONObject());
        assertNull(RewardSettingManager.reportData.get("u4").get("closed"));
    }

    @Test
    public void theRewardPlacementAndRuleParsersReadTheirJson() throws Exception {
        Map<String, Reward> rewards = Reward.parseRewards(new JSONArray("[{\"id\":\"a\",\"name\":\"Gem\",\"amount\":2},{\"name\":\"Star\"}]"));
        assertEquals("Reward{name='Gem', amount=2}", rewards.get("a").toString());
        assertEquals("Reward{name='Star', amount=0}", rewards.get("").toString());
        assertNull(Reward.parseRewards(new JSONArray("[1]")));

        List<PlacementConfig> placements = PlacementConfig.parseList(new JSONArray(
                "[{\"id\":7,\"timeout\":30,\"params\":{\"appId\":\"x\",\"placementId\":\"y\"}},{\"id\":8}]"));
        assertEquals(7, placements.get(0).itemId);
        assertEquals(30, placements.get(0).timeout);
        assertEquals(8, placements.get(1).itemId);
        assertNull(PlacementConfig.parseList(new JSONArray()));

        RuleValue rule = RuleValue.parseRule(new JSONObject("{\"type\":2,\"value\":[5,6]}"));
        assertEquals(2, rule.type);
        assertEquals(List.of(5, 6), rule.values);
        RuleValue fallback = RuleValue.parseRule(null);
        assertEquals(1, fallback.type);
        assertEquals(List.of(1, 2, 3, 4), fallback.values);
    }
}
