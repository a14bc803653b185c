package app.network.http;

import android.content.Context;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;

import app.util.CommonUtils;

/**
 * Sends a request through {@link CommonHttpRequest} on the SDK's pool ({@link CommonUtils#getExecutor()}):
 * {@link #get} puts the parameters in the query, {@link #post} and {@link #send} in a form body. The handler
 * hears the request's steps on that thread.
 */
@SuppressWarnings("deprecation")
public class AsyncHttpRequest {
    public Context context;
    /** Connect and read timeout in milliseconds. */
    public int timeout = 15000;

    public AsyncHttpRequest(Context context) {
        this.context = context;
    }

    public void get(String url, RequestParams params, HttpResponseCallback handler) {
        String query = params == null ? "" : params.toQuery();
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        execute(new HttpGet(url), handler);
    }

    public void post(String url, RequestParams params, HttpResponseCallback handler) {
        HttpPost post = new HttpPost(url);
        StringEntity body = new StringEntity(params == null ? "" : params.toQuery(), "UTF-8");
        body.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
        post.setEntity(body);
        execute(post, handler);
    }

    public void send(String url, RequestParams params, HttpResponseCallback handler) {
        post(url, params, handler);
    }

    public void execute(HttpRequestBase request, HttpResponseCallback handler) {
        HttpConnectionParams.setConnectionTimeout(request.getParams(), timeout);
        HttpConnectionParams.setSoTimeout(request.getParams(), timeout);
        CommonHttpRequest task = new CommonHttpRequest(context, request, handler, 1, timeout, 1, false);
        task.state = 2;
        CommonUtils.getExecutor().execute(task);
    }
}
