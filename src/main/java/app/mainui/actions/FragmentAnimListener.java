/*
 * When its animation ends, starts the fragment's done view and posts DelayedRevealRunnable 600 ms
 * later, which animates the title. Start and repeat events do nothing.
 */
package app.mainui.actions;

import android.os.Handler;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.mainui.MySuccessPrevFragment;

public class FragmentAnimListener implements Animation.AnimationListener {
    public final MySuccessPrevFragment fragment;

    @Override
    public void onAnimationEnd(Animation animation) {
        MySuccessPrevFragment.getDoneView(fragment).start();
        // new Handler() binds to the looper of the calling thread; here that is the thread
        // delivering the animation callback.
        new Handler().postDelayed(new DelayedRevealRunnable(this), 600L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public FragmentAnimListener(MySuccessPrevFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
