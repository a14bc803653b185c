/*
 * Links WebView load events to the authority activity given to the constructor. On an SSL error or
 * a received error, it calls the activity's a(), removes the view returned by a(activity) from d,
 * and adds e with f if it is not there. When a page finishes, it calls a() and a(...) and removes
 * b(activity)'s callbacks from g. shouldIntercept answers false.
 */
package app.authority.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import lib.ads.sdk.base.utils.DebugFlags;
import lib.ads.app.common.controller.authority.AuthorityChecker;
import lib.ads.app.jscommon.webview.WebViewListener;

import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;

/* WebView回调监听器 */
public final class AuthorityWebClient implements WebViewListener {
	public final MTGAuthorityActivity activity;

	public AuthorityWebClient(MTGAuthorityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
		activity.a();
		activity.d.removeView(MTGAuthorityActivity.a(activity));
		// indexOfChild gives -1 only when e is absent. Adding a view that already has a parent
		// throws IllegalStateException, so repeated errors must not add e again.
		if (activity.d.indexOfChild(activity.e) == -1)
			activity.d.addView(activity.e, activity.f);
		AuthorityChecker.getInstance();
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final boolean shouldIntercept() {
		return false;
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description,
			String failingUrl) {
		activity.a();
		activity.d.removeView(MTGAuthorityActivity.a(activity));
		if (activity.d.indexOfChild(activity.e) == -1)
			activity.d.addView(activity.e, activity.f);
		AuthorityChecker.getInstance();
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		String tag = MTGAuthorityActivity.a;
		boolean debug = DebugFlags.debug;
		activity.a();
		activity.a(MTGAuthorityActivity.a(activity));
		// Removes any pending post of that runnable from g, so it cannot run after the page has
		// loaded.
		activity.g.removeCallbacks(MTGAuthorityActivity.b(activity));
		AuthorityChecker.getInstance();
	}
}
