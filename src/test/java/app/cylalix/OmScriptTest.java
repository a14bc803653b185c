package app.cylalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import app.ads.sdk.SdkDebug;
import app.ads.sdk.base.common.storage.DirType;
import app.ads.sdk.base.common.storage.DirectoryHelper;
import app.network.http.LocalServer;
import app.util.CommonUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OmScriptTest {

    @Test
    public void aFetchedScriptIsKeptAndWrittenAndTheAdSessionOpensWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(DirectoryHelper.getDirectory(DirType.MINTEGRAL_OTHER), "/cylalix/om_js_content.txt");

        new OmFetchListener(app).onFetchSuccess("var omid = 1;");
        assertEquals("var omid = 1;", SdkDebug.omContent);
        assertTrue(LocalServer.await(() -> file.length() == "var omid = 1;".length()));
        assertEquals("var omid = 1;", new String(Files.readAllBytes(file.toPath())));

        SdkDebug.omContent = null;
        assertEquals("var omid = 1;", CommonUtils.createNativeAdSession(app, false, "[]", "u1", "ad1", "native").context.script.trim());
    }

    @Test
    public void aFailedFetchIsReported() {
        new OmFetchListener(RuntimeEnvironment.getApplication()).onFetchFailed("404");

        assertTrue(ShadowLog.getLogsForTag("AdReport").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.endsWith("fetch OM failed, request failed")));
    }
}
