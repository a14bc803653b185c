/*
 * Runs 800 ms after SplashAnimEndListener sees the animator end, and calls callNavigateWhenReady
 * on the splash activity.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySplashActivity;

public class SplashFinishRunnable implements Runnable {

    public final SplashAnimEndListener listener;

    public SplashFinishRunnable(SplashAnimEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MySplashActivity.callNavigateWhenReady(listener.activity);
    }
}
