/*
 * On click, saves the fragment's scan results and then plays the result list's layout animation,
 * with ScanAnimEndListener reporting to the host once it ends.
 */
package app.battery.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LayoutAnimationController;

import cun.ttn.rplx.uno.sys.battery.BattOptiScanFragment;

public class ScanStartClickListener implements View.OnClickListener {
    public final BattOptiScanFragment fragment;
    public final LayoutAnimationController layoutAnimation;
    public final RecyclerView recycler;

    public ScanStartClickListener(BattOptiScanFragment fragment, RecyclerView recycler, LayoutAnimationController layoutAnimation) {
        this.fragment = fragment;
        this.recycler = recycler;
        this.layoutAnimation = layoutAnimation;
    }

    @Override
    public void onClick(View view) {
        BattOptiScanFragment.saveResults(fragment);
        // The controller must be set before startLayoutAnimation so that the recycler plays this
        // animation on its children.
        recycler.setLayoutAnimation(layoutAnimation);
        recycler.setLayoutAnimationListener(new ScanAnimEndListener(this));
        recycler.startLayoutAnimation();
    }
}
