package app.network.http;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of a request, in the order they were put, sent as a query string or a form body.
 */
public final class RequestParams {
    public final List<NameValuePair> pairs = new ArrayList<>();

    public void put(String key, String value) {
        pairs.add(new BasicNameValuePair(key, value));
    }

    /**
     * The parameters URL-encoded as UTF-8, e.g. {@code a=1&b=x+y}.
     */
    public String toQuery() {
        return URLEncodedUtils.format(pairs, "UTF-8");
    }
}
