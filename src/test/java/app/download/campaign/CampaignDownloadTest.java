package app.download.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.network.http.LocalServer;
import app.sdk.controller.AdManager;

import c.l.a.d.f.FileHasher;

import com.lib.ads.base.model.Campaign;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CampaignDownloadTest {
    final LocalServer server = new LocalServer();
    final byte[] video = new byte[10000];
    Application app;
    File dir;

    public CampaignDownloadTest() throws Exception {
    }

    @Before
    public void serveTheVideo() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().context = app;
        Arrays.fill(video, (byte) 7);
        server.answers.put("/video.mp4", new LocalServer.Answer(200, video));
        dir = new File(app.getCacheDir(), "videos");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    CampaignDownloadTask download(String md5, String path) throws Exception {
        Campaign campaign = new Campaign();
        campaign.id = "c1";
        campaign.md5 = md5;
        CampaignDownloadTask task = new CampaignDownloadTask(app, "app7", campaign, dir.getPath(), "c1.mp4");
        Thread thread = new Thread(new CampaignDownloadRunnable(task, server.url(path)));
        thread.start();
        thread.join(10000);
        return task;
    }

    @Test
    public void aVideoMatchingItsMd5IsSavedAndCompletes() throws Exception {
        File expected = new File(app.getCacheDir(), "expected");
        Files.write(expected.toPath(), video);

        CampaignDownloadTask task = download(FileHasher.hash(expected), "/video.mp4");

        assertEquals(5, task.state);
        assertTrue(task.md5Checked);
        assertEquals(10000, task.fileSize);
        assertEquals(10000, new File(dir, "c1.mp4").length());
        assertNull(task.error);
    }

    @Test
    public void aWrongMd5OrAMissingVideoFailsAndLeavesNoFile() throws Exception {
        CampaignDownloadTask wrong = download("0123456789abcdef0123456789abcdef", "/video.mp4");
        assertEquals("MD5 check failed", wrong.error);
        assertFalse(new File(dir, "c1.mp4").exists());

        CampaignDownloadTask missing = download(null, "/gone.mp4");
        assertEquals("http response failed", missing.error);
        assertFalse(new File(dir, "c1.mp4").exists());
    }

    @Test
    public void aTaskAlreadyDownloadingIsLeftAlone() throws Exception {
        dir.mkdirs();
        File partial = new File(dir, "c1.mp4");
        Files.write(partial.toPath(), new byte[100]);
        Campaign campaign = new Campaign();
        CampaignDownloadTask task = new CampaignDownloadTask(app, "app7", campaign, dir.getPath(), "c1.mp4");
        task.state = 1;

        new CampaignDownloadRunnable(task, server.url("/video.mp4")).run();

        assertEquals(1, task.state);
        assertEquals(100, partial.length());
        assertTrue(server.received.isEmpty());
    }
}
