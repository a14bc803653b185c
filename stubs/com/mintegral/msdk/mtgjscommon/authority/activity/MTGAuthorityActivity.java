/*
 * Stand-in for the Mintegral SDK's consent screen (com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity);
 * only the members the project calls.
 */
package com.mintegral.msdk.mtgjscommon.authority.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The consent screen: in its container {@link #d}, a loading view and the consent page that its host puts
 * in {@link #page}, or the fallback view {@link #e} in the page's place when the page fails.
 * {@link #restorer} is the runnable its host arms on {@link #g} to put the fallback in if the page never
 * finishes.
 */
public class MTGAuthorityActivity extends Activity {
    public static String a = "MTGAuthorityActivity";

    public ViewGroup d;
    public View e;
    public ViewGroup.LayoutParams f;
    public final Handler g = new Handler(Looper.getMainLooper());
    public View loadingView;
    public View page;
    public Runnable restorer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = new FrameLayout(this);
        e = new View(this);
        f = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView = new ProgressBar(this);
        d.addView(loadingView);
        setContentView(d);
    }

    /** Hides the loading view. */
    public void a() {
        loadingView.setVisibility(View.GONE);
    }

    /** Shows the page. */
    public void a(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static View a(MTGAuthorityActivity activity) {
        return activity.page;
    }

    public static Runnable b(MTGAuthorityActivity activity) {
        return activity.restorer;
    }
}
