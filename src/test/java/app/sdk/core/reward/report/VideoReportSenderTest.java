package app.sdk.core.reward.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import app.ads.sdk.base.common.TaskPermission;
import app.network.http.LocalServer;

import com.lib.ads.base.model.Campaign;

import lib.ads.app.common.controller.authority.AuthorityChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoReportSenderTest {
    final LocalServer server = new LocalServer();

    public VideoReportSenderTest() throws Exception {
    }

    @After
    public void stopServer() {
        server.stop();
    }

    Uri report(Application app, Campaign campaign) throws InterruptedException {
        VideoReportSender.report(app, campaign, 15, "u9");
        LocalServer.Received received = server.take();
        assertEquals("POST", received.method);
        return Uri.parse("?" + received.body);
    }

    @Test
    public void theEndReportCarriesTheVideoAndTheNetworkOnlyWithConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.answer("/video/end", 200, "ok");
        TaskPermission.endpoint = server.url("/video/end");
        Campaign campaign = new Campaign();
        campaign.clickUrl = "https://offer.example/click?a=1&b=2";
        campaign.creativeType = 3;
        long before = System.currentTimeMillis();

        Uri withoutConsent = report(app, campaign);
        assertEquals("2000023", withoutConsent.getQueryParameter("key"));
        assertEquals("15", withoutConsent.getQueryParameter("video_length"));
        assertEquals("3", withoutConsent.getQueryParameter("ctype"));
        assertEquals(campaign.clickUrl, withoutConsent.getQueryParameter("offer_url"));
        assertEquals(true, Long.parseLong(withoutConsent.getQueryParameter("time")) >= before);
        assertEquals("u9", withoutConsent.getQueryParameter("unit_id"));
        assertNull(withoutConsent.getQueryParameter("network_type"));

        AuthorityChecker.getInstance().saveAuthority("{\"authority_general_data\":\"1\"}");
        campaign.noticeUrl = "https://offer.example/notice";
        Uri withConsent = report(app, campaign);
        assertEquals("https://offer.example/notice", withConsent.getQueryParameter("offer_url"));
        assertEquals(String.valueOf(app.getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo().getType()),
                withConsent.getQueryParameter("network_type"));
    }
}
