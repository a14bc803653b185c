/*
 * Bottom-scroll listener that carries a TabListFragment; ScrollLoadListener casts its listener to
 * this type to reach that fragment.
 */
package app.appwall;

import com.mintegral.msdk.appwall.TabListFragment;

public final class WallAdapterHolder implements BottomLoadListView.OnScrollBottomListener {
    public final TabListFragment fragment;

    public WallAdapterHolder(TabListFragment tabListFragment) {
        fragment = tabListFragment;
    }
}
