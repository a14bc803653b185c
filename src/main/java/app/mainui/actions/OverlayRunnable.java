/*
 * Runs after FlowWindowClickListener's delay and opens PermSplashActivity with no transition
 * animation.
 */
package app.mainui.actions;

import android.content.Intent;

import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;

public class OverlayRunnable implements Runnable {

    public final FlowWindowClickListener owner;

    public OverlayRunnable(FlowWindowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The fragment is read through the owning listener when this runs, not when it was
        // scheduled.
        Intent statusPermissionIntent = new Intent(owner.fragment.getActivity(), PermSplashActivity.class);
        statusPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        owner.fragment.startActivity(statusPermissionIntent);
    }
}
