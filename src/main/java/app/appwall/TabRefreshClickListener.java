/*
 * Click listener that forwards every click on its view to TabListFragment.r with the fragment it
 * was built with.
 */
package app.appwall;

import android.view.View;

import com.mintegral.msdk.appwall.TabListFragment;

public final class TabRefreshClickListener implements View.OnClickListener {
    public final TabListFragment fragment;

    public TabRefreshClickListener(TabListFragment tabListFragment) {
        fragment = tabListFragment;
    }

    @Override
    public final void onClick(View v) {
        TabListFragment.r(fragment);
    }
}
