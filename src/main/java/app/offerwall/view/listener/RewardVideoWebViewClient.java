/*
 * Links the reward video web view to its activity. A finished page and a back press both run the
 * activity's web-loaded handling. A load error or an SSL error finishes the activity.
 */
package app.offerwall.view.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.ads.sdk.web.listener.WebViewCallback;
import com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity;

/**
 * WebView client for reward video activity
 */
public final class RewardVideoWebViewClient implements WebViewCallback {
    public final MTGOfferWallRewardVideoActivity activity;

    public RewardVideoWebViewClient(MTGOfferWallRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        MTGOfferWallRewardVideoActivity.handleWebLoaded(activity);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.finish();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.finish();
    }

    @Override
    public boolean shouldOverrideBack() {
        // Back always returns true, after running the same handling as a finished page.
        MTGOfferWallRewardVideoActivity.handleWebLoaded(activity);
        return true;
    }
    
    @Override
    public void onPageStarted() {
    }
    
    @Override
    public void onClose() {
    }
}
