/*
 * Runs one HTTP request on the calling thread and retries it under a RetryPolicy. The parser is
 * also the HttpResponseCallback, and it receives every progress callback. performRequest builds a
 * new RetryingHttpClient for each attempt. That client has a request interceptor that asks for
 * gzip and a response interceptor that swaps a gzip body for a decompressing wrapper, and the
 * entity then goes to EntityParser.parse. Callbacks fire only while the weakly held Context is
 * still reachable, and isActive blocks a paused request on the shared lock until a notifyAll such
 * as the one in cancel.
 */
package app.network.http;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

import app.network.task.BaseRequest;
import lib.ads.sdk.base.utils.DebugFlags;

public final class CommonHttpRequest extends BaseRequest {

    public HttpRequestBase request;
    public ConnectionHelper connectionHelper;
    /**
     * Attempt count handed to each RetryingHttpClient; the outer loop's repeats are decided
     * separately by retryPolicy.
     */
    public int retries;
    public RetryPolicy retryPolicy;

    /**
     * Parses response entities and, cast to HttpResponseCallback, receives every lifecycle
     * callback, so the object passed in must implement both types.
     */
    public EntityParser parser;
    /**
     * Held weakly so a pending request does not keep its Context alive; once the reference is
     * cleared, most callbacks are skipped.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set to the thread running performRequest so cancel can interrupt it.
     */
    public Thread thread;
    /**
     * Monitor for the pause wait in isActive; cancel notifies on it.
     */
    public Object lock = new Object();
    /** Kept as given; a failed https request is never resent over plain http, which would expose its data. */
    public boolean httpsFallback;

    public CommonHttpRequest(Context context, HttpRequestBase requestBase,
                              EntityParser parser, int retries, int socketTimeout,
                              int backoffMultiplier, boolean httpsFallback) {
        this.contextRef = new WeakReference<>(context);
        // The singleton is built from the application context; updateProxy refreshes the shared
        // proxy settings that each attempt's client reads.
        this.connectionHelper = ConnectionHelper.getInstance(context.getApplicationContext());
        this.connectionHelper.updateProxy();
        this.request = requestBase;

        this.parser = parser;
        this.retries = retries;
        // socketTimeout and backoffMultiplier only configure the policy that decides, per
        // exception, whether the outer loop tries again.
        this.retryPolicy = new RetryPolicy(socketTimeout, backoffMultiplier);
        this.httpsFallback = httpsFallback;
    }

    @Override
    public final void run() {
        try {
            // Any exception escaping performRequest is logged and dropped, and the returned
            // RequestResult is discarded.
            performRequest();
        } catch (Exception e) {
            DebugFlags.error("CommonHttpRequest", "unknow exception", e);
        }
    }

    @Override
    public final void cancel() {
        // onCancel is delivered only while the Context is still reachable.
        boolean hasContext = contextRef.get() != null;
        if (hasContext) {
            ((HttpResponseCallback) parser).onCancel();
        }
        if (null != thread) {
            thread.interrupt();
        }
        synchronized (lock) {
            // Wakes threads waiting in isActive so they re-check state; an interrupt alone does
            // not end that wait, because isActive swallows InterruptedException and keeps looping
            // while paused.
            lock.notifyAll();
        }
    }

    /**
     * Blocks while the request is paused (state 3); returns whether it is active (state 2).
     */
    public final boolean isActive() {
        synchronized (lock) {
            while (state == 3) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return state == 2;
    }

    public final RequestResult performRequest() {
        // requestStart feeds totalCost, while timer is reset between phases so firstDataCost and
        // readCost measure separate spans, each converted from nanoseconds to milliseconds.
        long requestStart = System.nanoTime(), timer = requestStart;
        RequestStats stats = new RequestStats();
        thread = Thread.currentThread();
        RequestResult result = new RequestResult();
        if (!isActive()) {
            return result;
        }
        if (contextRef.get() != null) {
            ((HttpResponseCallback) parser).onStart();
        }
        Object contentResult;
        boolean shouldRetry = true;
        Header[] headers = null;
        // Resets the policy's counter so each performRequest call starts counting attempts from
        // zero.
        retryPolicy.retryCount = 0;

        // Each pass is one attempt; the loop ends when a result is parsed (break in finally), when
        // there is no response or no parsed content, or when retryPolicy.decide declines another
        // try.
        while (shouldRetry) {
            String message = "";
            contentResult = null;
            RetryingHttpClient retryingHttpClient = null;
            GzipResponseInterceptor gzipResponseInterceptor = null;
            try {
                // A new client per attempt reads the current proxy config and is closed in
                // finally.
                retryingHttpClient = new RetryingHttpClient(request.getURI()
                        .toString(), retries, connectionHelper.getProxyConfig());
                stats.url = request.getURI().toString();
                retryingHttpClient.addRequestInterceptor(new AcceptEncodingInterceptor());
                gzipResponseInterceptor = new GzipResponseInterceptor();
                retryingHttpClient.addResponseInterceptor(gzipResponseInterceptor);
                HttpResponse httpResponse = null;
                try {
                    httpResponse = retryingHttpClient.execute(request);
                } catch (Throwable e) {
                    message = e.getMessage();
                }
                if (httpResponse != null) {
                    if (!isActive()) {
                        // Returning here still runs finally, which closes the client; with
                        // shouldRetry true and no content, the only callback left there is the
                        // onError for a missing Context.
                        return result;
                    }
                    int statusCode = httpResponse.getStatusLine().getStatusCode();
                    // Spans from the start, or from the previous attempt's status line, up to this
                    // status line, including any pause wait in isActive.
                    stats.firstDataCost = (System.nanoTime() - timer) / 1000000L;
                    timer = System.nanoTime();
                    // Only 200 and 206 count as success; any other code becomes a ConnectException
                    // so it goes through retryPolicy.decide like a network error.
                    if (statusCode != 200 && statusCode != 206) {
                        message = "http code error:" + statusCode;
                        throw new ConnectException(message);
                    }
                    headers = httpResponse.getAllHeaders();
                    HttpEntity entity = httpResponse.getEntity();
                    if (entity != null) {
                        try {
                            // A parser exception leaves contentResult null, which ends the loop
                            // with the null-content error message.
                            contentResult = parser.parse(entity);
                        } catch (Exception e) {
                        }
                        // A gzip wrapper reports -1, so the size falls back to the Content-Length
                        // header; for example, a gzip body sent with Content-Length 5120 records
                        // 5120, the compressed size.
                        stats.totalData = entity.getContentLength();
                        if (stats.totalData < 0) {
                            Header[] contentHeaders = httpResponse
                                    .getHeaders("Content-Length");
                            if (contentHeaders != null && contentHeaders.length > 0) {
                                Header contentHeader = contentHeaders[0];
                                String contentValue = contentHeader.getValue();
                                if (!TextUtils.isEmpty(contentValue)) {
                                    // Only digits pass, so signs and blanks are rejected; a value
                                    // above Integer.MAX_VALUE fails parseInt and totalData stays
                                    // negative.
                                    if (contentValue.matches("[0-9]+")) {
                                        try {
                                            stats.totalData = Integer.parseInt(contentHeader.getValue());
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                    stats.readCost = (System.nanoTime() - timer) / 1000000L;
                    stats.totalCost = (System.nanoTime() - requestStart) / 1000000L;
                    if (contentResult != null) {
                        // With a parsed result but no Context, onError is sent instead;
                        // shouldRetry stays true either way, so finally breaks out of the loop.
                        if (contextRef.get() != null) {
                            ((HttpResponseCallback) parser).onSuccess(headers, contentResult);
                        } else {
                            ((HttpResponseCallback) parser).onError("contentResult and context are null");
                        }
                    } else {
                        message = "http contentResult is null";
                        shouldRetry = false;
                    }

                } else {
                    // Keeps the exception message from execute when there was one.
                    if (TextUtils.isEmpty(message)) {
                        message = "http respon is null";
                    }
                    shouldRetry = false;
                }
            } catch (Exception e) {
                // Non-success status codes and other exceptions thrown inside the attempt land
                // here; a retryable one is reported through onFailure with the policy's error code
                // before the next pass.
                RetryPolicy.RetryDecision decision = retryPolicy.decide(e);
                message = e.getMessage();
                shouldRetry = decision.retry;
                if (shouldRetry && isActive() && contextRef.get() != null) {
                    ((HttpResponseCallback) parser).onFailure(decision.errorCode, e);
                }
            } catch (OutOfMemoryError e) {
                // Running out of memory while reading or parsing stops retrying at once.
                message = e.getMessage();
                shouldRetry = false;
            } finally {
                // gzipEntity exists only for a gzip body; if its content was never opened,
                // gzipStream is null, and the exception from closing it is caught and printed
                // inside closeStream.
                if (gzipResponseInterceptor != null && gzipResponseInterceptor.gzipEntity != null) {
                    gzipResponseInterceptor.gzipEntity.closeStream();
                }
                if (retryingHttpClient != null) {
                    retryingHttpClient.close();
                }
                // Success path: a parsed result with shouldRetry still true leaves the loop with
                // no error callback.
                if (shouldRetry && null != contentResult) {
                    break;
                }
                // On the final failure the last message goes to onError; a retryable failure
                // reaches the else branch, which reports an error only when the Context is gone,
                // and the loop goes on.
                if (!shouldRetry && isActive() && contextRef.get() != null) {
                    ((HttpResponseCallback) parser).onError(message);
                } else {
                    if (contextRef.get() == null) {
                        ((HttpResponseCallback) parser).onError("http content is null");
                    }
                }
            }
        }// end of while(shouldRetry)
        // onComplete follows both success and final failure, but not a return from an inactive
        // state.
        if (!isActive()) {
            return result;
        }
        if (contextRef.get() != null) {
            ((HttpResponseCallback) parser).onComplete();
        }
        // RequestResult carries no data; outcomes reach the caller only through the callbacks.
        return result;
    }


    /**
     * A new interceptor is made for each attempt, so gzipEntity never outlives that attempt's
     * client.
     */
    private final class GzipResponseInterceptor implements HttpResponseInterceptor {

        public GzipEntity gzipEntity = null;

        @Override
        public final void process(HttpResponse response, HttpContext context) {
            final HttpEntity entity = response.getEntity();
            if (null == entity) {
                return;
            }
            Header encoding = entity.getContentEncoding();
            if (encoding != null) {
                for (HeaderElement element : encoding.getElements()) {
                    // Matches gzip case-insensitively among the Content-Encoding elements; any
                    // other encoding leaves the entity unwrapped.
                    if (element.getName().equalsIgnoreCase("gzip")) {
                        if (null == gzipEntity) {
                            gzipEntity = new GzipEntity(entity);
                        }
                        response.setEntity(gzipEntity);
                        return;
                    }
                }
            }
        }

        private final class GzipEntity extends HttpEntityWrapper {

            public GZIPInputStream gzipStream = null;

            public GzipEntity(final HttpEntity entity) {
                super(entity);
            }

            @Override
            public final long getContentLength() {
                // The decompressed size is unknown, so -1 is reported, which is what sends
                // totalData to the Content-Length header.
                return -1;
            }

            @Override
            public final InputStream getContent() throws IOException {
                // Created lazily and reused, so repeated getContent calls read the same stream
                // rather than restarting decompression.
                if (null == gzipStream) {
                    gzipStream = new GZIPInputStream(wrappedEntity.getContent());
                }

                return gzipStream;
            }

            public final void closeStream() {
                try {
                    gzipStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private final class AcceptEncodingInterceptor implements HttpRequestInterceptor {
        @Override
        public final void process(HttpRequest request, HttpContext context) {
            // Leaves a caller-set Accept-Encoding alone and otherwise asks for gzip, which
            // GzipResponseInterceptor then decodes.
            if (!request.containsHeader("Accept-Encoding")) {
                request.addHeader("Accept-Encoding", "gzip");
            }
        }
    }

    /**
     * Empty holder returned by performRequest.
     */
    final static class RequestResult {
        public RequestResult() {
        }
    }

    public final static class RequestStats {
        /**
         * One static SimpleDateFormat shared by every instance, formatting with the device's
         * default locale.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        public String url = "";
        public long firstDataCost = 0;
        public long totalData = 0;
        public long readCost = 0;
        public long totalCost = 0;

        @Override
        public final String toString() {
            try {
                // JSON is produced only once url is set, which performRequest does on each
                // attempt; otherwise, or if building fails, the default Object string is returned.
                if (!TextUtils.isEmpty(url)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", url);
                    jsonObject.put("first_data_cost", firstDataCost);
                    jsonObject.put("total_data", totalData);
                    jsonObject.put("read_cost", readCost);
                    jsonObject.put("total_cost", totalCost);
                    // record_time is the moment toString runs, not when the request happened.
                    jsonObject.put("record_time",
                            dateFormat.format(Calendar.getInstance().getTime()));
                    return jsonObject.toString();
                }
            } catch (Exception e) {
            }
            return super.toString();
        }
    }

}
