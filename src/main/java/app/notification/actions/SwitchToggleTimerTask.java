/*
 * Runs on a Timer thread, so it never touches views itself: each tick posts a SwitchToggleTask to
 * PermSplashActivity's handler, which runs that task on the handler's own thread.
 */
package app.notification.actions;

import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;

import java.util.TimerTask;

public class SwitchToggleTimerTask extends TimerTask {
    public final PermSplashActivity activity;

    public SwitchToggleTimerTask(PermSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PermSplashActivity.getHandler(this.activity).post(new SwitchToggleTask(this));
    }
}
