package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

import app.ads2.PendingShow;

/**
 * Pending-show hook for the splash: while the ad shows the splash waits, and once the ad is closed
 * (or there was none to show) the splash moves on.
 */
public class SplashListener implements PendingShow {

    public final MySplashActivity activity;

    public SplashListener(MySplashActivity activity) {
        this.activity = activity;
    }

    public void onReady() {
    }

    public void onClosed() {
        MySplashActivity.runNavigateToMain(activity);
    }
}
