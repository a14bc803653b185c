package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import app.config.AdConfig;
import app.network.http.LocalServer;
import app.sdk.controller.AdManager;

import com.lib.ads.api.AdSettings;
import com.lib.ads.api.CampaignRecord;
import com.lib.ads.base.util.AdUtils;
import com.lib.ads.core.model.AdRecord;
import com.lib.ads.feed.cache.CacheRegistry;
import com.lib.ads.feed.listener.FeedAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.ads.sdk.config.UnitConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedAdLoadTest {
    final LocalServer server = new LocalServer();
    Application app;

    public FeedAdLoadTest() throws Exception {
    }

    /** Notes the ads and errors the loader tells it, and whether any came off the main thread. */
    static class NotingListener extends FeedAdListener {
        final List<String> ads = new ArrayList<>();
        final List<CampaignRecord> records = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        boolean offMain;

        @Override
        public void onAdLoaded(List<CampaignRecord> loaded) {
            offMain |= !AdUtils.isMainThread();
            records.addAll(loaded);
            ads.addAll(ids(loaded));
        }

        @Override
        public void onError(String message) {
            offMain |= !AdUtils.isMainThread();
            errors.add(message);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().context = app;
        AdManager.records.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static List<String> ids(List<CampaignRecord> records) {
        List<String> ids = new ArrayList<>();
        for (CampaignRecord record : records) {
            ids.add(record.id);
        }
        return ids;
    }

    static String campaign(String id, String packageName, int adType, int showMode, String clickUrl) throws Exception {
        return new JSONObject().put("id", id).put("packageName", packageName).put("adType", adType)
                .put("showMode", showMode).put("source", 1).put("clickUrl", clickUrl).toString();
    }

    /** A loader of three ads for the frame, whose settings send it to the test's server. */
    FeedAdLoader loader(String frameId, FeedAdListener listener) {
        UnitConfig config = new UnitConfig();
        config.primaryHost = server.url("/feed");
        config.sourceList.add(1);
        config.timeoutSeconds = 30;
        AdConfig.cached.put(frameId, config);
        AdSettings settings = new AdSettings();
        settings.frameId = frameId;
        settings.adCount = 3;
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", "a1");
        params.put("app_key", "k1");
        params.put("native_info", "[{\"id\":2,\"ad_num\":3}]");
        FeedAdLoader loader = new FeedAdLoader(listener, settings);
        loader.initRequest(app, params);
        return loader;
    }

    @Test
    public void theKeptCampaignsReachTheListenerAndTheFrameCacheAndATappedViewOpensOne() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        server.answer("/feed", 200, "{\"status\":1,\"data\":{\"nativeType\":2,\"campaigns\":["
                + campaign("c1", "com.example.hidden", 99, 0, "") + ","
                + campaign("c2", "com.example.installed", 0, 0, "") + ","
                + campaign("c3", "com.example.fresh", 0, 1, server.url("/click")) + "]}}");
        server.answer("/click", 200, "");
        NotingListener listener = new NotingListener();
        FeedAdLoader loader = loader("f1", listener);

        loader.load();
        Thread again = new Thread(loader::load);
        again.start();
        again.join();
        Uri request = Uri.parse("?" + server.take().query);
        assertTrue(LocalServer.await(() -> !listener.ads.isEmpty()));

        assertEquals("a1", request.getQueryParameter("app_id"));
        assertEquals("k1", request.getQueryParameter("app_key"));
        assertEquals("f1", request.getQueryParameter("frame_id"));
        assertEquals(List.of("c2", "c3"), listener.ads);
        assertEquals(List.of("current request is loading"), listener.errors);
        assertFalse(listener.offMain);
        // The cache also keeps a not-installed campaign only when it is secure or whitelisted.
        assertEquals(List.of("c2"), ids(CacheRegistry.forSource(1).get("f1", 3)));
        List<String> notInstalled = new ArrayList<>();
        for (AdRecord record : AdManager.records) {
            notInstalled.add(record.id);
        }
        assertTrue(notInstalled.containsAll(List.of("c1", "c3")) && !notInstalled.contains("c2"));

        View view = new View(app);
        loader.bindAdView(view, listener.records.get(1));
        view.performClick();
        assertEquals("/click", server.take().path);
    }

    @Test
    public void aStatusOtherThanOneFailsWithTheServersMessage() throws Exception {
        server.answer("/feed", 200, "{\"status\":0,\"msg\":\"no offers\"}");
        NotingListener listener = new NotingListener();

        loader("f2", listener).load();

        assertTrue(LocalServer.await(() -> !listener.errors.isEmpty()));
        assertEquals(List.of("no offers"), listener.errors);
        assertEquals(List.of(), listener.ads);
        assertFalse(listener.loading);
    }
}
