/*
 * When the shared-element transition ends, fades in the title, fades in the subtitle only if the
 * fragment has a description, and plays the bottom-start layout animation on the fragment's
 * container. Each fade lasts 1500 ms, and its listener sets the faded view to VISIBLE at the end.
 * The container's layout-animation listener, PermissionAnimListener, may then swap in the
 * overlay-permission card.
 */
package app.mainui.actions;

import android.support.v4.app.SharedElementCallback;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.CommonDoneFragment;

import java.util.List;

public class DoneSharedElementCallback extends SharedElementCallback {

    /**
     * The fade and layout listeners reach the fragment and both text views through these fields.
     */
    public final CommonDoneFragment fragment;

    public final TextView titleView;

    public final TextView subtitleView;

    public DoneSharedElementCallback(CommonDoneFragment fragment, TextView titleView, TextView subtitleView) {
        this.fragment = fragment;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        AlphaAnimation fadeInTitle = new AlphaAnimation(0.0f, 1.0f);
        fadeInTitle.setDuration(1500);
        fadeInTitle.setAnimationListener(new ShowViewAnimListener(this));
        this.titleView.startAnimation(fadeInTitle);

        // With a null or empty description the subtitle fade is never started, so
        // ShowSubtitleAnimListener is never attached and the subtitle is not made visible here.
        if (!TextUtils.isEmpty(CommonDoneFragment.getDescription(this.fragment))) {
            AlphaAnimation fadeInSubtitle = new AlphaAnimation(0.0f, 1.0f);
            fadeInSubtitle.setDuration(1500);
            fadeInSubtitle.setAnimationListener(new ShowSubtitleAnimListener(this));
            this.subtitleView.startAnimation(fadeInSubtitle);
        }
        // The container has to be visible for its layout animation to be seen, so visibility is
        // set before the animation is loaded and started.
        CommonDoneFragment.getContainer(this.fragment).setVisibility(View.VISIBLE);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.fragment.getContext(), R.anim.common_done_bottom_start);
        CommonDoneFragment.getContainer(this.fragment).setLayoutAnimation(controller);
        CommonDoneFragment.getContainer(this.fragment).startLayoutAnimation();
        // startLayoutAnimation only marks the animation to run on the next layout and draw, so
        // setting the listener afterwards on the same thread still catches its end.
        CommonDoneFragment.getContainer(this.fragment).setLayoutAnimationListener(new PermissionAnimListener(this));
    }
}
