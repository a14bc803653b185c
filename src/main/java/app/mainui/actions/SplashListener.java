package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

import app.ads2.PendingShow;

/**
 * Pending-show hook for the splash. Both the ready and the closed events are ignored.
 */
public class SplashListener implements PendingShow {

    public final MySplashActivity activity;

    public SplashListener(MySplashActivity activity) {
        this.activity = activity;
    }

    public void onReady() {
    }

    public void onClosed() {
    }
}
