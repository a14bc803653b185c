/*
 * Stand-in for the Mintegral SDK's script-bridge web view (com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView);
 * only the members the project calls.
 */
package com.mintegral.msdk.mtgjscommon.windvane;

import android.content.Context;
import android.webkit.WebView;

/** A web view whose page talks to an object of its host through a script bridge. */
public class WindVaneWebView extends WebView {
    /** The host object the page's bridge works for, as the host set it. */
    public Object object;

    public WindVaneWebView(Context context) {
        super(context);
    }

    public Object getObject() {
        return object;
    }
}
