/*
 * Starts the cleaning sequence when the clean button is tapped: the button hides, the results are
 * collected, and the list slides its items left while the window background fades between two
 * gradients. LayoutAnimListener blocks back while the slide runs and shows the done screen when it
 * ends. The colour fade runs alongside it through ColorAnimListener.
 */
package app.rubbish.scan;

import android.graphics.Point;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.nineoldandroids.animation.ValueAnimator;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class CleanClickListener implements View.OnClickListener {
    public final MyJunkScanFragment fragment;
    public final AnimatedRecyclerView recycler;

    public CleanClickListener(MyJunkScanFragment fragment, AnimatedRecyclerView recycler) {
        this.fragment = fragment;
        this.recycler = recycler;
    }

    @Override
    public void onClick(View v) {
        this.fragment.cleanButton.setVisibility(View.GONE);
        MyJunkScanFragment.collectResults(this.fragment);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.fragment.getContext(), R.anim.item_animation_to_left);
        this.recycler.setLayoutAnimation(controller);
        this.recycler.setLayoutAnimationListener(new LayoutAnimListener(this));
        this.recycler.startLayoutAnimation();
        // The animator is kept on the fragment and read back through its getter. It runs from 0 to
        // 1 over 500 ms, and ColorAnimListener feeds that fraction to the colour evaluator.
        MyJunkScanFragment.setProgressAnimator(this.fragment, ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}));
        MyJunkScanFragment.getProgressAnimator(this.fragment).setDuration(500L);
        // The top colour goes from result_alert_start to theme_end_background, and the bottom
        // colour from result_alert_end to theme_start_background.
        int fromTopColor = this.fragment.getResources().getColor(R.color.result_alert_start);
        int toTopColor = this.fragment.getResources().getColor(R.color.theme_end_background);
        int fromBottomColor = this.fragment.getResources().getColor(R.color.result_alert_end);
        int toBottomColor = this.fragment.getResources().getColor(R.color.theme_start_background);
        Window window = this.fragment.getActivity().getWindow();
        // With no window the fade never starts, while the list animation above still runs.
        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getSize(new Point());
            MyJunkScanFragment.getProgressAnimator(this.fragment).addUpdateListener(new ColorAnimListener(this, fromTopColor, toTopColor, fromBottomColor, toBottomColor, window));
            MyJunkScanFragment.getProgressAnimator(this.fragment).start();
        }
    }
}
