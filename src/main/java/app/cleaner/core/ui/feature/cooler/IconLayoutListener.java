package app.cleaner.core.ui.feature.cooler;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cun.ttn.rplx.uno.sys.cooler.CleanCoolFragment;

/**
 * Once an app icon is laid out on its circle, flies it into the snowflake, shrinking and fading.
 * When the last icon has arrived, the done page opens.
 */
public class IconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, Animation.AnimationListener {
    public final CleanCoolFragment fragment;
    public final ImageView icon;

    public IconLayoutListener(CleanCoolFragment fragment, ImageView icon) {
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public void onGlobalLayout() {
        icon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        icon.setVisibility(View.VISIBLE);
        float dx = CleanCoolFragment.getTargetX(fragment) - (icon.getLeft() + icon.getWidth() / 2f);
        float dy = CleanCoolFragment.getTargetY(fragment) - (icon.getTop() + icon.getHeight() / 2f);
        // The first animation of a set applies first: shrink around the icon's centre, then move.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.3f, 1f, 0.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new TranslateAnimation(0, dx, 0, dy));
        set.addAnimation(new AlphaAnimation(1f, 0.2f));
        set.setDuration(800);
        set.setAnimationListener(this);
        CleanCoolFragment.getAnimationSets(fragment).add(set);
        icon.startAnimation(set);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        icon.setVisibility(View.GONE);
        // decrementIconCount answers the count before it is lowered: 1 means this was the last icon.
        if (CleanCoolFragment.decrementIconCount(fragment) == 1) {
            CleanCoolFragment.showDonePage(fragment);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
