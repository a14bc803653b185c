/*
 * Implements WebViewListener with callbacks that take no action: shouldIntercept answers true, and
 * onStart, onStop and onSslError return without changing any state.
 */
package app.authority.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import lib.ads.sdk.base.utils.DebugFlags;
import lib.ads.app.jscommon.webview.WebViewListener;

public class NoOpAuthorityListener implements WebViewListener {

	@Override
	public final boolean shouldIntercept() {
		boolean debug = DebugFlags.debug;
		// Interception is always requested, whatever DebugFlags.debug holds.
		return true;
	}

	@Override
	public final void onStart() {
		boolean debug = DebugFlags.debug;
	}

	@Override
	public final void onStop() {
		boolean debug = DebugFlags.debug;
	}

	@Override
	public void onSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
		boolean debug = DebugFlags.debug;
	}
}
