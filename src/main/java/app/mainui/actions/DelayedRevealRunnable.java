/*
 * Delayed step posted by FragmentAnimListener 600 ms after its animation ends; it runs the title
 * animation on that listener's fragment.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MySuccessPrevFragment;

public class DelayedRevealRunnable implements Runnable {
    public final FragmentAnimListener owner;

    public DelayedRevealRunnable(FragmentAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MySuccessPrevFragment.runAnimateTitle(owner.fragment);
    }
}
