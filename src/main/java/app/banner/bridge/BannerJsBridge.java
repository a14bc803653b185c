/*
 * Stores the context on the presenter, then checks whether the context, or failing that the web
 * view's attached object, is a BannerJsObject and casts it. Any Throwable, such as from a null
 * webView, is logged instead of being thrown.
 */
package app.banner.bridge;

import android.content.Context;

import lib.ads.sdk.base.utils.DebugFlags;
import lib.ads.app.jscommon.webview.BasePresenter;

import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;

public class BannerJsBridge extends BasePresenter {

	@Override
	public void initialize(Context context, WindVaneWebView webView) {
		this.context = context;
		try {
			if (context instanceof BannerJsObject) {
				BannerJsObject bannerJsObject = (BannerJsObject) context;
			} else if (webView.getObject() != null && webView.getObject() instanceof BannerJsObject) {
				BannerJsObject bannerJsObject2 = (BannerJsObject) webView.getObject();
			}
		} catch (Throwable th) {
			DebugFlags.logError("BannerJSBridge", "initialize", th);
		}
	}
}
