/*
 * Runs 800 ms after SplashProgressListener sees progress reach 100. It reaches the splash activity
 * through owner.owner and calls callNavigateWhenReady on it.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

public class SplashDelayRunnable implements Runnable {

    public final SplashProgressListener owner;

    public SplashDelayRunnable(SplashProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MySplashActivity.callNavigateWhenReady(owner.owner.activity);
    }
}
