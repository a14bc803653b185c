package app.reward.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.http.AsyncHttpRequest;
import app.network.http.LocalServer;
import app.reward.controller.RewardDisplay;
import app.reward.controller.RewardLoader;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CampaignLoaderTest {
    final LocalServer server = new LocalServer();

    public CampaignLoaderTest() throws Exception {
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Loads the unit's campaigns from the url with a RewardLoader for the display, and waits for the answer. */
    static RewardLoader load(String url, RewardDisplay display) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        RewardLoader loader = new RewardLoader(display, "u1", 0) {
            @Override
            public void onComplete() {
                done.countDown();
            }
        };
        new AsyncHttpRequest(RuntimeEnvironment.getApplication()).get(url, null, loader);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return loader;
    }

    @Test
    public void twoCampaignsReachTheDisplayAndAreCounted() throws Exception {
        server.answer("/reward", 200, "{\"status\":1,\"data\":{\"campaigns\":[{\"id\":\"r1\"},{\"id\":\"r2\"}]}}");
        RewardDisplay display = new RewardDisplay();

        RewardLoader loader = load(server.url("/reward"), display);

        assertEquals(2, display.campaigns.size());
        assertEquals("r2", display.campaigns.get(1).id);
        assertEquals(2, loader.adCount);
        assertTrue(loader.responseTime > 0);
        assertNull(display.error);
        assertTrue(display.loading);
    }

    @Test
    public void aFailedStatusOrTransportEndsTheLoadWithItsMessage() throws Exception {
        server.answer("/reward", 200, "{\"status\":0,\"msg\":\"no campaign\"}");
        RewardDisplay refused = new RewardDisplay();
        load(server.url("/reward"), refused);
        assertEquals("no campaign", refused.error);
        assertFalse(refused.loading);
        assertNull(refused.campaigns);

        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RewardDisplay unreached = new RewardDisplay();
        load("http://127.0.0.1:" + port + "/reward", unreached);
        assertNotNull(unreached.error);
        assertFalse(unreached.loading);
    }
}
