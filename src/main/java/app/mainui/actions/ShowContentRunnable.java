/*
 * Passes the finished content on. It clears backBlocked so BackClickListener can finish the
 * activity again. Then it calls the fragment's listener with the fragment's arguments, result code
 * 101 and the done view as the only shared element.
 */
package app.mainui.actions;

import android.view.View;

import cun.ttn.rplx.uno.sys.mainui.MySuccessPrevFragment;

import java.util.ArrayList;

public class ShowContentRunnable implements Runnable {

    public final FragmentFirstAnimListener owner;

    public ShowContentRunnable(FragmentFirstAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArrayList<View> views = new ArrayList<>();
        views.add(MySuccessPrevFragment.getDoneView(owner.fragment));
        MySuccessPrevFragment fragment = owner.fragment;
        fragment.backBlocked = false;
        fragment.listener.onResultReady(MySuccessPrevFragment.getArgumentsBundle(fragment), 101, views);
    }

}
