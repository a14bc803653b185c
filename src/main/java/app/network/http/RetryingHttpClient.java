package app.network.http;

import android.text.TextUtils;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;

/**
 * Apache HTTP client for one request: it resends a request whose connection broke up to {@code retries}
 * times, and goes through the network's APN proxy when there is one.
 */
@SuppressWarnings("deprecation")
public final class RetryingHttpClient extends DefaultHttpClient {

    public RetryingHttpClient(String url, int retries, ProxyConfig proxyConfig) {
        setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(retries, true));
        if (proxyConfig != null && !TextUtils.isEmpty(proxyConfig.apnProxy)) {
            HttpHost proxy = new HttpHost(proxyConfig.apnProxy, Integer.parseInt(proxyConfig.apnPort));
            getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
    }

    /**
     * 2 for an https URL, 1 for any other.
     */
    public static int checkProtocol(String url) {
        return url != null && url.startsWith("https") ? 2 : 1;
    }

    public void close() {
        getConnectionManager().shutdown();
    }
}
