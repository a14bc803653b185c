/*
 * Stand-in for `app.ads.sdk.web.listener.WebViewCallback`, the web-page listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.web.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * Hears what happens to an ad screen's web page, and whether it takes the back key.
 */
public interface WebViewCallback {
    void onPageStarted();

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    boolean shouldOverrideBack();

    void onClose();
}
