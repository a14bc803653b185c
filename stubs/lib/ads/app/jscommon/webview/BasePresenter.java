/*
 * Stand-in for `lib.ads.app.jscommon.webview.BasePresenter`, the script-bridge presenter base of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.app.jscommon.webview;

import android.content.Context;

import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;

/**
 * Base of what a web page's script bridge calls (also named app.ads.sdk.authority.presenter.BasePresenter
 * in the SDK's files): the context of the screen that shows the page.
 */
public class BasePresenter {
    public Context context;

    /**
     * The bridge of {@code webView}, shown in {@code context}, starts this presenter.
     */
    public void initialize(Context context, WindVaneWebView webView) {
        this.context = context;
    }
}
