/*
 * Turns offerwall web view events into changes of the activity's load state. A received error
 * marks the page as errored, so a later finished callback returns early. A clean finish cancels
 * the pending load timeout and tells the listener the page loaded. Unless the activity is in an
 * error state, it then schedules the content to appear two seconds later.
 */
package app.offerwall.view.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.ads.sdk.web.listener.WebViewCallback;
import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * WebViewClient for loading offerwall web content
 */
public final class OfferWallWebViewClient implements WebViewCallback {
    public final MTGOfferWallActivity activity;

    public OfferWallWebViewClient(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // Once onReceivedError has marked the page, a finish neither cancels the timeout nor
            // reports success.
            if (MTGOfferWallActivity.isPageError(activity)) {
                return;
            }
            
            // Removing the timeout runnable stops a timeout from being reported for a page that
            // did finish.
            if (activity.loadTimeoutRunnable != null && MTGOfferWallActivity.getHandler(activity) != null) {
                MTGOfferWallActivity.getHandler(activity).removeCallbacks(activity.loadTimeoutRunnable);
            }
            
            if (MTGOfferWallActivity.getLoadListener(activity) != null) {
                MTGOfferWallActivity.getLoadListener(activity).onLoaded();
            }
            
            // With the 2000 ms delay, the loading view stays up for two seconds after onLoaded
            // before the activity's show-content runnable runs. A null handler here throws and
            // lands in the catch below.
            if (!activity.stateError) {
                MTGOfferWallActivity.getHandler(activity).postDelayed(activity.showContentRunnable, 2000L);
            }
        } catch (Exception e) {
            // Any exception in this method is logged and reported to the listener as "load page
            // failed".
            e.printStackTrace();
            if (MTGOfferWallActivity.getLoadListener(activity) != null) {
                MTGOfferWallActivity.getLoadListener(activity).onFailed("load page failed");
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // Marking the error first means a finished callback for the same load is ignored.
            MTGOfferWallActivity.markPageError(activity);
            if (MTGOfferWallActivity.getLoadListener(activity) != null) {
                MTGOfferWallActivity.getLoadListener(activity).onFailed(description);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (MTGOfferWallActivity.getLoadListener(activity) != null) {
            MTGOfferWallActivity.getLoadListener(activity).onFailed("sslError");
        }
    }

    @Override
    public boolean shouldOverrideBack() {
        return true;
    }
    
    @Override
    public void onPageStarted() {
    }
    
    @Override
    public void onClose() {
    }
}
