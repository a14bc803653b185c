/*
 * Adapter listener that only keeps a reference to its TabListFragment and adds no callbacks of its
 * own.
 */
package app.appwall;

import app.wall.adapter.AppWallAdapter;

import com.mintegral.msdk.appwall.TabListFragment;

public final class TabMarketListener implements AppWallAdapter.Listener {
    public final TabListFragment fragment;

    public TabMarketListener(TabListFragment tabListFragment) {
        fragment = tabListFragment;
    }
}
