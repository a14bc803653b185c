/*
 * Runnable that sets the index from WallFragment.a on the view from WallFragment.c, then calls
 * WallFragment.d. It acts only when the index is above zero, below b's count, and c exists.
 * Example: index 2 with count 3 moves; count 2 or index 0 does nothing.
 */
package app.appwall;

import com.mintegral.msdk.appwall.WallFragment;

public final class WallPageSelectTask implements Runnable {
    public final WallFragment fragment;

    public WallPageSelectTask(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    @Override
    public final void run() {
        if (WallFragment.a(fragment) > 0
                && WallFragment.b(fragment) != null
                && WallFragment.b(fragment).getCount() > WallFragment.a(fragment)
                && WallFragment.c(fragment) != null) {
            WallFragment.c(fragment).setCurrentItem(WallFragment.a(fragment));
            WallFragment.d(fragment);
        }
    }
}
