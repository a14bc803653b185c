/*
 * Delayed step from FragmentFirstAnimListener on a first junk scan with no description. It opens
 * MyMainActivity and finishes the fragment's activity, taking it off the back stack.
 */
package app.mainui.actions;

import android.content.Intent;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class OpenMainRunnable implements Runnable {

    public final FragmentFirstAnimListener owner;

    public OpenMainRunnable(FragmentFirstAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), MyMainActivity.class));
        owner.fragment.getActivity().finish();
    }
}
