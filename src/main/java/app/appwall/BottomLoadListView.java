package app.appwall;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that exposes suitable callbacks for progressive loading as the user
 * scrolls past the bottom of the list.
 */
public class BottomLoadListView extends ListView {

    /** Optional footer view; visibility is toggled while loading the next page. */
    public View bottomView;

    /** Subscriber notified on bottom-of-list scroll. */
    public OnScrollBottomListener onScrollBottomListener;

    public BottomLoadListView(Context context) {
        super(context);
        // The list installs its own scroll listener. Calling setOnScrollListener later replaces it
        // and stops bottom loading.
        setOnScrollListener(new ScrollLoadListener(this));
    }

    public static View bottomViewOf(BottomLoadListView view) {
        return view.bottomView;
    }

    public void hideBottomView() {
        // Throws NullPointerException if no footer has been set.
        bottomView.setVisibility(View.GONE);
    }

    public View getBottomView() {
        return bottomView;
    }

    public OnScrollBottomListener getOnScroolBottomListener() {
        return onScrollBottomListener;
    }

    /**
     * The footer is added and hidden at once. The scroll listener makes it visible when it
     * requests the next page.
     */
    public void setBottomView(View view) {
        bottomView = view;
        addFooterView(view);
        view.setVisibility(View.GONE);
    }

    public void setOnScroolBottomListener(OnScrollBottomListener listener) {
        onScrollBottomListener = listener;
    }

    /**
     * Marker interface with no methods. ScrollLoadListener casts it to WallAdapterHolder.
     */
    public static interface OnScrollBottomListener {
    }
}
