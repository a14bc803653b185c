package app.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.ads.sdk.base.common.TaskPermission;
import app.appwall.AppWallConstants;
import app.network.http.AsyncHttpRequest;
import app.network.http.LocalServer;
import app.network.http.RequestParams;
import app.sdk.controller.AdManager;
import app.sdk.net.task.ApiRequester;
import app.wall.net.request.ErrorCallback;
import app.wall.net.request.SuccessCallback;
import app.wall.report.model.ReportDispatcher;
import app.wall.report.model.WallJsonable;
import app.wall.report.model.WallReport;
import app.wall.style.StyleContext;
import app.wall.style.StyleSaver;
import app.wall.task.TtcManager;

import com.lib.ads.base.model.Campaign;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallServerTest {
    /** One server for the class: AppWallConstants copies the wall's addresses once, when it loads. */
    static final LocalServer SERVER;

    static {
        try {
            SERVER = new LocalServer();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        TaskPermission.rootDir = SERVER.url("");
        TaskPermission.baseDir = SERVER.url("/appwall/load");
        TaskPermission.DEFAULT = SERVER.url("/report");
    }

    Application app;

    @AfterClass
    public static void stopServer() {
        SERVER.stop();
    }

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().context = app;
        AdManager.getInstance().appId = "app7";
        SERVER.received.clear();
    }

    static List<Campaign> campaigns(String... ids) {
        List<Campaign> list = new ArrayList<>();
        for (String id : ids) {
            Campaign campaign = new Campaign();
            campaign.id = id;
            campaign.requestIdNotice = "rid-" + id;
            list.add(campaign);
        }
        return list;
    }

    @Test
    public void wallEventsArePostedOnceWithOneLinePerItem() throws Exception {
        SERVER.answer("/report", 200, "ok");
        WallReport first = new WallReport();
        first.addItems(campaigns("c1", "c2"), 3, "top", "u1");
        WallReport second = new WallReport();
        second.addItems(campaigns("c3", "c4"), 4, "top", "u1");
        ReportDispatcher dispatcher = new ReportDispatcher("u1", "show");
        dispatcher.reports = new ArrayList<WallJsonable>(List.of(first, second));

        dispatcher.dispatch();
        LocalServer.Received report = SERVER.take();
        dispatcher.dispatch();

        assertEquals("POST", report.method);
        assertEquals("/report", report.path);
        JSONObject event = new JSONObject(Uri.parse("?" + report.body).getQueryParameter("event"));
        assertEquals("appwall", event.getString("category"));
        assertEquals("show", event.getString("action"));
        assertEquals("wall", event.getString("label"));
        String[] lines = event.getString("value").trim().split("\n+");
        assertEquals(4, lines.length);
        JSONObject third = new JSONObject(lines[2]);
        assertEquals("c3", third.getString("cid"));
        assertEquals(4, third.getInt("tab_id"));
        assertEquals(1, new JSONObject(lines[1]).getInt("cell_id"));
        assertEquals(0, third.getInt("cell_id"));
        assertEquals("rid-c3", third.getString("rid_n"));
        Thread.sleep(300);
        assertTrue(SERVER.received.isEmpty());
    }

    @Test
    public void wallStylesAreKeptPerUnitWithTheirTime() throws Exception {
        SERVER.answer("/appwall/setting", 200, "{\"style_list\":[{\"unit_id\":\"u1\",\"bg\":\"#fff\"},{\"unit_id\":\"u2\",\"bg\":\"#000\"}]}");
        long before = System.currentTimeMillis();

        new AsyncHttpRequest(app).get(AppWallConstants.settingUrl, null, new StyleSaver(new StyleContext(app)));
        assertEquals("/appwall/setting", SERVER.take().path);

        assertTrue(LocalServer.await(() -> app.getSharedPreferences("sdk_kv", Context.MODE_PRIVATE).contains("wall_style_app7_u2")));
        JSONObject style = new JSONObject(app.getSharedPreferences("sdk_kv", Context.MODE_PRIVATE).getString("wall_style_app7_u2", null));
        assertEquals("#000", style.getString("bg"));
        assertTrue(style.getLong("current_time") >= before);
        String first = app.getSharedPreferences("sdk_kv", Context.MODE_PRIVATE).getString("wall_style_app7_u1", null);
        assertEquals("#fff", new JSONObject(first).getString("bg"));
    }

    static RequestParams wallParams() {
        RequestParams params = new RequestParams();
        params.put("unit_id", "u1");
        return params;
    }

    @Test
    public void theWallRequestWaitsForTheTtcIdsAndGoesOutOnce() throws Exception {
        SERVER.answer("/appwall/load", 200, "{}");
        app.getSharedPreferences("ttc_ids", Context.MODE_PRIVATE).edit().putString("wall", "11,12").commit();
        TtcManager manager = new TtcManager(app);

        manager.start("wall", new SuccessCallback(app), wallParams(), new ErrorCallback());
        LocalServer.Received request = SERVER.take();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));

        assertEquals("/appwall/load", request.path);
        assertEquals("unit_id=u1&ttc_ids=11%2C12", request.query);
        Thread.sleep(300);
        assertTrue(SERVER.received.isEmpty());
    }

    @Test
    public void aCheckThatDoesNotFinishLetsTheTimeoutSendTheRequest() throws Exception {
        SERVER.answer("/appwall/load", 200, "{}");
        TtcManager manager = new TtcManager(app);
        manager.requestQueue = new ApiRequester(app);
        manager.requestQueue.executor = task -> { };

        manager.start("wall", new SuccessCallback(app), wallParams(), new ErrorCallback());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(89));
        assertTrue(SERVER.received.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("unit_id=u1", SERVER.take().query);
        assertNull(TtcManager.getTtcIds(manager, "wall"));
        Thread.sleep(300);
        assertTrue(SERVER.received.isEmpty());
    }

    @Test
    public void aManagerBuiltOffTheMainThreadStillSendsTheRequest() throws Exception {
        SERVER.answer("/appwall/load", 200, "{}");
        TtcManager[] manager = new TtcManager[1];
        Thread builder = new Thread(() -> manager[0] = new TtcManager(app));
        builder.start();
        builder.join();

        manager[0].start("wall", new SuccessCallback(app), wallParams(), new ErrorCallback());

        LocalServer.Received request = SERVER.take();
        assertNotNull(request);
        assertEquals("unit_id=u1", request.query);
    }

    @Test
    public void overlappingStartsForTwoPlacementsEachSendTheirOwnIds() throws Exception {
        SERVER.answer("/appwall/load", 200, "{}");
        app.getSharedPreferences("ttc_ids", Context.MODE_PRIVATE).edit()
                .putString("wall", "11").putString("feed", "22").commit();
        TtcManager manager = new TtcManager(app);
        List<Runnable> checks = new ArrayList<>();
        manager.requestQueue = new ApiRequester(app);
        manager.requestQueue.executor = checks::add;

        manager.start("wall", new SuccessCallback(app), wallParams(), new ErrorCallback());
        manager.start("feed", new SuccessCallback(app), wallParams(), new ErrorCallback());
        checks.forEach(Runnable::run);

        List<String> queries = new ArrayList<>();
        queries.add(SERVER.take().query);
        queries.add(SERVER.take().query);
        queries.sort(null);
        assertEquals(List.of("unit_id=u1&ttc_ids=11", "unit_id=u1&ttc_ids=22"), queries);
    }
}
