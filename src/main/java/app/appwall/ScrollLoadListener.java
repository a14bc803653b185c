package app.appwall;

import android.view.View;
import android.widget.AbsListView;

import com.mintegral.msdk.appwall.TabListFragment;

/**
 * Scroll listener for the wall ListView that shows the footer and requests the next page
 * when the user reaches the last item.
 */
public final class ScrollLoadListener implements AbsListView.OnScrollListener {

    /** Parent view that owns this listener. */
    public final BottomLoadListView listView;

    public ScrollLoadListener(BottomLoadListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checks run only once scrolling stops, so a fling causes at most one page request rather
        // than one per frame.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int firstVisibleItem = view.getFirstVisiblePosition();
            // A load needs the last row visible, more than 6 rows, and a footer that exists but is
            // hidden. The footer is made visible before the request, so this check stops repeat
            // requests until it is hidden again.
            if (view.getLastVisiblePosition() == (view.getCount() - 1)
                    && (view.getCount() > 6)
                    && BottomLoadListView.bottomViewOf(listView) != null
                    && BottomLoadListView.bottomViewOf(listView).getVisibility() != View.VISIBLE) {
                if (BottomLoadListView.bottomViewOf(listView) != null) {
                    BottomLoadListView.bottomViewOf(listView).setVisibility(View.VISIBLE);
                }
                BottomLoadListView.OnScrollBottomListener bottomListener = listView.onScrollBottomListener;
                if (null != bottomListener) {
                    // Request the next page from the fragment behind the listener.
                    WallAdapterHolder holder = (WallAdapterHolder) bottomListener;
                    if (TabListFragment.i(holder.fragment) != null && TabListFragment.i(holder.fragment).f > 0) {
                        TabListFragment.s(holder.fragment);
                        TabListFragment.t(holder.fragment);
                    }
                }
            }
        }
    }
}
