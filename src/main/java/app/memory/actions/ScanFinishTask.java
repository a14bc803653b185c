/*
 * Finishes a memory scan without a result. It lets back presses through again, then reports code
 * 100 with no bundle to the fragment's callback.
 */
package app.memory.actions;

import cun.ttn.rplx.uno.sys.momery.Memory0FasterScanFragment;

public class ScanFinishTask implements Runnable {
    public final Memory0FasterScanFragment fragment;

    public ScanFinishTask(Memory0FasterScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The flag is cleared first, so back is already allowed when the callback reacts.
        this.fragment.backBlocked = false;
        Memory0FasterScanFragment.getCallback(this.fragment).onResultReady(null, 100, null);
    }
}
