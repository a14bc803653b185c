/*
 * Stand-in for `app.ads.sdk.authority.presenter.JsBridge`, the page messenger of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.authority.presenter;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Sends data to the page of a web view as a window message.
 */
public class JsBridge {

    /**
     * Posts {@code data} to the page of {@code view} (a WebView; anything else hears nothing).
     */
    public static void sendMessage(Object view, String data) {
        if (view instanceof WebView) {
            ((WebView) view).evaluateJavascript("window.postMessage(" + JSONObject.quote(data) + ", '*')", null);
        }
    }
}
