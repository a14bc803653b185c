package app.network.http;

import static org.junit.Assert.assertEquals;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    final LocalServer server = new LocalServer();

    public HttpRequestTest() throws Exception {
    }

    /** Notes each step that CommonHttpRequest tells it, until the request completes. */
    static class NotingHandler extends HttpResponseCallback {
        final List<String> steps = new CopyOnWriteArrayList<>();
        final CountDownLatch completed = new CountDownLatch(1);

        @Override
        public void onStart() {
            steps.add("start");
        }

        @Override
        public void onSuccess(Header[] headers, Object content) {
            steps.add("success " + content);
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            steps.add("retry " + errorCode);
        }

        @Override
        public void onError(String message) {
            steps.add("error " + message);
        }

        @Override
        public void onComplete() {
            steps.add("complete");
            completed.countDown();
        }

        List<String> await() throws InterruptedException {
            completed.await(10, TimeUnit.SECONDS);
            return steps;
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static List<String> get(String url) throws InterruptedException {
        NotingHandler handler = new NotingHandler();
        new AsyncHttpRequest(RuntimeEnvironment.getApplication()).get(url, null, handler);
        return handler.await();
    }

    @Test
    public void plainAndGzipBodiesReachTheHandler() throws Exception {
        server.answer("/plain", 200, "plain-ok");
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write("{\"status\":1}".getBytes(StandardCharsets.UTF_8));
        }
        server.answers.put("/zipped", new LocalServer.Answer(200, zipped.toByteArray(), "Content-Encoding", "gzip"));

        assertEquals(List.of("start", "success plain-ok", "complete"), get(server.url("/plain")));
        assertEquals(List.of("start", "success {\"status\":1}", "complete"), get(server.url("/zipped")));
        assertEquals("gzip", server.take().headers.get("Accept-encoding").get(0));
    }

    @Test
    public void anotherStatusIsRetriedOnceThenFailsWithTheStatus() throws Exception {
        server.answer("/broken", 500, "down");

        assertEquals(List.of("start", "retry -1", "error http code error:500", "complete"), get(server.url("/broken")));
        assertEquals(2, server.received.size());
    }

    @Test
    public void aRefusedConnectionEndsInAnError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }

        List<String> steps = get("http://127.0.0.1:" + port + "/none");

        assertEquals(3, steps.size());
        assertEquals("start", steps.get(0));
        assertEquals(true, steps.get(1).startsWith("error ") && steps.get(1).contains("refused"));
        assertEquals("complete", steps.get(2));
    }
}
