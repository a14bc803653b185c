/*
 * When run, passes code 2 with no bundle to the broadcast scan fragment's result callback, letting
 * the flow move on without any scan data.
 */
package app.notification.actions;

import cun.ttn.rplx.uno.sys.notification.BroadcastScanFragment;

public class BroadcastScanStartTask implements Runnable {
    public final BroadcastScanFragment fragment;

    public BroadcastScanStartTask(BroadcastScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BroadcastScanFragment.getResultCallback(this.fragment).onResultReady(null, 2, null);
    }
}
