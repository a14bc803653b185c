/*
 * Stand-in for the Mintegral SDK's offer-wall screen (com.mintegral.msdk.offerwall.view.MTGOfferWallActivity); only
 * the members the project calls.
 */
package com.mintegral.msdk.offerwall.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;

import app.ads.loader.OfferWallCampaignLoader;

/**
 * The offer wall of unit {@link #s}: a web page, hidden behind a loading view until it shows, and the
 * runnables and listener its host hands it. Loading arms {@link #loadTimeoutRunnable} for
 * {@link #loadTimeout} ms.
 */
public class MTGOfferWallActivity extends Activity {
    public View progressBar;
    public boolean stateError;
    public String offerWallUrl;
    public Runnable loadTimeoutRunnable;
    public Runnable showContentRunnable;
    public String s;
    /** Hears whether the wall's page loaded, as the wall's loader is heard. */
    public OfferWallCampaignLoader.LoadListener loadListener;
    public long loadTimeout = 30000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WindVaneWebView webView;
    public View loadingView;
    public String pageUrl;
    public boolean pageError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new WindVaneWebView(this);
        webView.setVisibility(View.INVISIBLE);
        progressBar = loadingView = new ProgressBar(this);
        root.addView(webView);
        root.addView(loadingView);
        setContentView(root);
    }

    public static View getContentView(MTGOfferWallActivity a) {
        return a.webView;
    }

    public static void setPageUrl(MTGOfferWallActivity a, String url) {
        a.pageUrl = url;
    }

    /** Nothing to load without a page address. */
    public static boolean shouldSkipLoad(MTGOfferWallActivity a) {
        return TextUtils.isEmpty(a.pageUrl);
    }

    public static void prepareLoad(MTGOfferWallActivity a) {
        if (a.loadTimeoutRunnable != null) {
            a.handler.postDelayed(a.loadTimeoutRunnable, a.loadTimeout);
        }
    }

    /** The page counts as loaded once its content shows. */
    public static boolean isPageLoaded(MTGOfferWallActivity a) {
        return a.webView.getVisibility() == View.VISIBLE;
    }

    /** The timeout needs no mark here: the load fails through the listener. */
    public static void markLoadTimeout(MTGOfferWallActivity a) {
    }

    public static OfferWallCampaignLoader.LoadListener getLoadListener(MTGOfferWallActivity a) {
        return a.loadListener;
    }

    public static void handleLoadFailure(MTGOfferWallActivity a) {
        a.stateError = true;
    }

    public static void loadOfferWall(MTGOfferWallActivity a, String url) {
        setPageUrl(a, url);
        a.loadWebPage();
    }

    public static boolean isPageError(MTGOfferWallActivity a) {
        return a.pageError;
    }

    public static Handler getHandler(MTGOfferWallActivity a) {
        return a.handler;
    }

    public static void markPageError(MTGOfferWallActivity a) {
        a.pageError = true;
    }

    public static View getLoadingView(MTGOfferWallActivity a) {
        return a.loadingView;
    }

    public void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void loadWebPage() {
        webView.loadUrl(pageUrl);
    }

    /** The page's script asked for its campaigns; the stand-in has nothing to do then. */
    public void e() {
    }
}
