/*
 * Runnable that calls TabListFragment.q on its fragment each time it runs, so the call can be
 * handed to a thread or handler.
 */
package app.appwall;

import com.mintegral.msdk.appwall.TabListFragment;

public final class TabDelayedRefresh implements Runnable {
    public final TabListFragment fragment;

    public TabDelayedRefresh(TabListFragment tabListFragment) {
        fragment = tabListFragment;
    }

    @Override
    public final void run() {
        TabListFragment.q(fragment);
    }
}
