package app.cleaner.core.ui.feature.cooler;

import android.graphics.drawable.Drawable;
import android.view.View;

import cun.ttn.rplx.uno.sys.cooler.CleanCoolFragment;

/**
 * Starts the cooling screen once it is laid out: takes the snowflake's centre as the icons' target,
 * turns the background blue, then adds the stopped apps' icons one after another, each 150 ms
 * after the last. With no icons it opens the done page at once.
 */
public class CoolIconsRunnable implements Runnable {
    public final CleanCoolFragment fragment;
    /** The index of the next icon to add; -1 before the first run. */
    public int index = -1;

    public CoolIconsRunnable(CleanCoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (index < 0) {
            View center = CleanCoolFragment.getCenterView(fragment);
            CleanCoolFragment.setTargetX(fragment, center.getLeft() + center.getWidth() / 2);
            CleanCoolFragment.setTargetY(fragment, center.getTop() + center.getHeight() / 2);
            CleanCoolFragment.animateBackground(fragment);
            if (CleanCoolFragment.getLastIndex(fragment) < 0) {
                CleanCoolFragment.showDonePage(fragment);
                return;
            }
            index = 0;
        }
        CleanCoolFragment.addIcon(fragment, (Drawable) CleanCoolFragment.getIconList(fragment).get(index));
        if (index++ < CleanCoolFragment.getLastIndex(fragment)) {
            CleanCoolFragment.getHandler(fragment).postDelayed(this, 150);
        }
    }
}
