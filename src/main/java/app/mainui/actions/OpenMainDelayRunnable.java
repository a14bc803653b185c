package app.mainui.actions;

import android.content.Intent;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class OpenMainDelayRunnable implements Runnable {

    public final ScanAnimListener owner;

    public OpenMainDelayRunnable(ScanAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A fragment that left its activity during the delay has nothing to open from or close.
        if (owner.fragment.getActivity() == null) {
            return;
        }
        owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), MyMainActivity.class));
        owner.fragment.getActivity().finish();
    }
}
