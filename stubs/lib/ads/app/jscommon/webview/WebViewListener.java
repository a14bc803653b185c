/*
 * Stand-in for `lib.ads.app.jscommon.webview.WebViewListener`, the web-view listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.app.jscommon.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * Hears what happens to a script-bridge web view's page; a listener may leave out the load error and the
 * page finish.
 */
public interface WebViewListener {
    boolean shouldIntercept();

    void onStart();

    void onStop();

    void onSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);

    default void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    default void onPageFinished(WebView webView, String url) {
    }
}
