/*
 * Reacts to the optimize screen's start animation. The flow view becomes visible as the animation
 * begins, and when it ends the fragment starts its slide-out. The repeat callback does nothing.
 */
package app.battery.ui;

import android.view.View;
import android.view.animation.Animation;

import cun.ttn.rplx.uno.sys.battery.BattOptimFragment;

public class BattOptimStartAnimListener implements Animation.AnimationListener {
    public final BattOptimFragment fragment;

    public BattOptimStartAnimListener(BattOptimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        BattOptimFragment.getFlowView(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BattOptimFragment.startSlideOut(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
