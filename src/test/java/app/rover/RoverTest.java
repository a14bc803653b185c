package app.rover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;

import app.config.AdConfig;
import app.network.http.LocalServer;
import app.sdk.controller.AdManager;
import app.util.CommonUtils;

import com.lib.ads.base.model.Campaign;
import com.lib.ads.config.AdConfigStore;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoverTest {
    static final long DAY = 86400000L;

    final LocalServer server = new LocalServer();
    Application app;

    public RoverTest() throws Exception {
    }

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().context = app;
        AdManager.getInstance().appId = "app7";
        AdManager.getInstance().appKey = "key9";
        AdConfigStore.configs.put("app7", new AdConfig());
        RoverConfig.findUrl = server.url("/mapi/find");
        RoverConfig.resultUrl = server.url("/mapi/result");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Installs the app {@code installedAgo} ms ago, stores its last rover run and schedules the refresh. */
    void schedule(long installedAgo, long lastRun) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime =
                System.currentTimeMillis() - installedAgo;
        CommonUtils.putSharedValue(app, RoverConfig.intervalKey, lastRun);
        RoverManager manager = RoverManager.getInstance();
        manager.context = app;
        manager.scheduleRefresh();
    }

    long lastRun() {
        return (Long) CommonUtils.getSharedValue(app, RoverConfig.intervalKey, 0L);
    }

    @Test
    public void theFindRequestWaitsForAnOldInstallAndTheInterval() throws Exception {
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600000L;
        schedule(DAY, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(0L, lastRun());

        schedule(4 * DAY, twoHoursAgo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(twoHoursAgo, lastRun());

        server.answer("/mapi/find", 200, "{\"data\":[]}");
        AdConfigStore.configs.get("app7").intervalSeconds = 3600;
        long before = System.currentTimeMillis();
        schedule(4 * DAY, twoHoursAgo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(twoHoursAgo, lastRun());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lastRun() >= before);
        LocalServer.Received find = server.take();
        assertEquals("GET", find.method);
        assertEquals("/mapi/find", find.path);
        assertNull(server.received.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void eachFoundCampaignReportsItsClickRedirectsWhenItsReloadFlagIsSet() throws Exception {
        server.answer("/mapi/find", 200, "{\"data\":["
                + "{\"id\":\"c1\",\"click_url\":\"" + server.url("/click1") + "\",\"reload_flag\":1},"
                + "{\"id\":\"c2\",\"click_url\":\"" + server.url("/click2") + "\",\"reload_flag\":1},"
                + "{\"id\":\"c3\",\"click_url\":\"" + server.url("/click3") + "\",\"reload_flag\":0}]}");
        server.answer("/click1", 302, "", "Location", server.url("/hop2"));
        server.answer("/hop2", 302, "", "Location", "market://details?id=com.example.game");
        server.answer("/click2", 302, "", "Location", "data:*/*;charset=utf-8;base64,QQ==");
        server.answer("/click3", 200, "ok");
        server.answer("/mapi/result", 200, "ok");
        schedule(4 * DAY, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        Map<String, LocalServer.Received> reports = new HashMap<>();
        boolean clicked3 = false;
        while (reports.size() < 2 || !clicked3) {
            LocalServer.Received received = server.take();
            assertNotNull(received);
            clicked3 |= received.path.equals("/click3");
            if (received.path.equals("/mapi/result")) {
                reports.put(Uri.parse("?" + received.body).getQueryParameter("campaign_id"), received);
            }
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(server.received.poll(50, TimeUnit.MILLISECONDS));
        }

        LocalServer.Received report = reports.get("c1");
        assertEquals("POST", report.method);
        Uri query = Uri.parse("?" + report.query);
        assertEquals("1", query.getQueryParameter("platform"));
        assertEquals(app.getPackageName(), query.getQueryParameter("package_name"));
        assertEquals("MAL_10.2.11", query.getQueryParameter("sdk_version"));
        assertEquals(CommonUtils.MD5("app7key9"), query.getQueryParameter("sign"));
        assertEquals("{}", new String(Base64.decode(query.getQueryParameter("dvi"), 0), "UTF-8"));
        assertEquals("0", query.getQueryParameter("unit_id"));
        JSONArray records = new JSONArray(Uri.parse("?" + report.body).getQueryParameter("records"));
        assertEquals(3, records.length());
        assertRecord(records.getJSONObject(0), server.url("/click1"), 302);
        assertTrue(new String(Base64.decode(records.getJSONObject(0).getString("header"), 0), "UTF-8")
                .contains("Location: " + server.url("/hop2")));
        assertRecord(records.getJSONObject(1), server.url("/hop2"), 302);
        assertRecord(records.getJSONObject(2), "market://details?id=com.example.game", 0);

        records = new JSONArray(Uri.parse("?" + reports.get("c2").body).getQueryParameter("records"));
        assertEquals(1, records.length());
        assertRecord(records.getJSONObject(0), server.url("/click2"), 302);
    }

    @Test
    public void aReportSentOffTheMainThreadGoesOutAndFreesTheThread() throws Exception {
        server.answer("/mapi/result", 200, "ok");
        RoverTracker tracker = new RoverTracker(new Campaign(), app);

        Thread plain = new Thread(() -> RoverTracker.sendReport(tracker));
        plain.start();
        plain.join(10000);
        assertFalse(plain.isAlive());
        assertEquals("/mapi/result", server.take().path);

        HandlerThread looping = new HandlerThread("report");
        looping.start();
        new Handler(looping.getLooper()).post(() -> RoverTracker.sendReport(tracker));
        assertEquals("/mapi/result", server.take().path);
        looping.quit();
    }

    static void assertRecord(JSONObject record, String url, int code) throws Exception {
        assertEquals(url, record.getString("url"));
        assertEquals(code, record.getInt("code"));
        assertEquals(2, record.getInt("type"));
        assertEquals("", record.getString("exception"));
    }
}
