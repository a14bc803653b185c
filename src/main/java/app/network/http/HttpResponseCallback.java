package app.network.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * Base of the response handlers: {@link CommonHttpRequest} reads the body through it as UTF-8 text and
 * tells it each step of the request. Subclasses turn the text into their own type.
 */
public abstract class HttpResponseCallback implements EntityParser {

    @Override
    public Object parse(HttpEntity entity) {
        try {
            return EntityUtils.toString(entity, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public void onStart() {
    }

    public void onSuccess(Header[] headers, Object content) {
    }

    public void onError(String message) {
    }

    /**
     * A failure that is about to be retried.
     */
    public void onFailure(int errorCode, Exception e) {
    }

    public void onCancel() {
    }

    public void onComplete() {
    }
}
