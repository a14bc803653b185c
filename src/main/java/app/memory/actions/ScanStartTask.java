/*
 * Starts the fragment's memory scan through its static runScanMemory helper, so the scan can be
 * posted to a handler as a Runnable.
 */
package app.memory.actions;

import cun.ttn.rplx.uno.sys.momery.Memory0FasterScanFragment;

public class ScanStartTask implements Runnable {
    public final Memory0FasterScanFragment fragment;

    public ScanStartTask(Memory0FasterScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Memory0FasterScanFragment.runScanMemory(this.fragment);
    }
}
