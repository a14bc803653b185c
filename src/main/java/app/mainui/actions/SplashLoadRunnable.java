/*
 * Deferred step that runs MySplashActivity.initViews on the given splash activity whenever it is
 * run.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

public class SplashLoadRunnable implements Runnable {
    public final MySplashActivity activity;

    public SplashLoadRunnable(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MySplashActivity.initViews(activity);
    }
}
