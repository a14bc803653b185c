/*
 * Runnable that sets the index from WallFragment.a on the view from WallFragment.c only when the
 * index is above zero and below b's item count. Nothing is called after that step.
 */
package app.appwall;

import com.mintegral.msdk.appwall.WallFragment;

public final class WallScrollTask implements Runnable {
    public final WallFragment fragment;

    public WallScrollTask(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    @Override
    public final void run() {
        if (WallFragment.a(fragment) > 0
                && WallFragment.b(fragment) != null
                && WallFragment.a(fragment) < WallFragment.b(fragment).getCount()) {
            WallFragment.c(fragment).setCurrentItem(WallFragment.a(fragment));
        }
    }
}
