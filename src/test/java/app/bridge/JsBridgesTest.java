package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.ads2.ScriptHandler;
import app.banner.bridge.BannerJsBridge;
import app.banner.bridge.BannerJsObject;
import app.bridge.target.ScriptHost;
import app.bridge.wrapper.ScriptInvoker;
import app.reflect.ReflectMethod;
import app.reflect.WrappedReflectException;

import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsBridgesTest {

    /** A page's script host, with a private method for reflection to find. */
    static final class Host implements ScriptHost, ScriptHandler {
        final List<String> calls = new ArrayList<>();

        @Override
        public Object handleScript(String jsMethodName) {
            calls.add(jsMethodName);
            return null;
        }

        private String repeat(String text, int times) {
            return text.repeat(times);
        }
    }

    @Test
    public void theBannerBridgeKeepsItsContext() {
        Context context = RuntimeEnvironment.getApplication();
        WindVaneWebView webView = new WindVaneWebView(context);
        webView.object = new BannerJsObject() {
        };
        BannerJsBridge bridge = new BannerJsBridge();

        bridge.initialize(context, webView);

        assertSame(context, bridge.context);
    }

    @Test
    public void aScriptCallReachesItsHost() {
        Host host = new Host();
        new ScriptInvoker(host).dispatch("openWall");
        assertEquals(List.of("openWall"), host.calls);
    }

    @Test
    public void reflectionCallsADeclaredPrivateMethodAndRefusesAMissingOne() throws Throwable {
        ReflectMethod repeat = new ReflectMethod(Host.class, "repeat", new Class<?>[] {String.class, int.class});
        assertEquals("abab", repeat.invoke(new Host(), "ab", 2));
        try {
            new ReflectMethod(Host.class, "missing", new Class<?>[0]);
            fail();
        } catch (WrappedReflectException e) {
            assertTrue(e.getCause() instanceof NoSuchMethodException);
        }
    }
}
