package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

import app.ads2.InterstitialCallback;

/**
 * Splash ad callback. The progress animation is hurried to its end once the ad is ready or has
 * finished (closed or not filled); a show event does nothing.
 */
public class SplashCallback implements InterstitialCallback {
    public final MySplashActivity activity;

    public SplashCallback(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        MySplashActivity.startProgressAnimation(activity);
    }

    @Override
    public void onFinish() {
        MySplashActivity.startProgressAnimation(activity);
    }

    @Override
    public void onShow() {

    }
}
