/*
 * Click task for one wall row. When the adapter has a listener, it treats that listener as a
 * TabMarketListener and passes the row position and campaign, together with values taken from the
 * listener's fragment, to a static call on that fragment. Without a listener the click does
 * nothing.
 */
package app.wall.adapter;

import app.common.BaseTask;
import com.lib.ads.base.model.Campaign;
import app.appwall.TabMarketListener;

import com.mintegral.msdk.appwall.TabListFragment;

public final class ItemClickAction extends BaseTask {

    /**
     * Row position as given by the adapter, without its offset added.
     */
    public final int position;
    public final Campaign item;

    public final AppWallAdapter adapter;

    public ItemClickAction(AppWallAdapter adapter, int position, Campaign item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * @see BaseTask#execute()
     */
    @Override
    public final void execute() {
        // The listener is read through the adapter at click time, so one set after the row was
        // bound still receives the click.
        if (AppWallAdapter.getListener(this.adapter) != null) {
            AppWallAdapter.Listener listener = AppWallAdapter.getListener(this.adapter);
            int position = this.position;
            Campaign item = this.item;
            TabMarketListener tabListener = (TabMarketListener) listener;
            TabListFragment fragment = tabListener.fragment;
            TabListFragment.a(fragment, TabListFragment.f(fragment), "D", position,
                    TabListFragment.i(tabListener.fragment).a, item);
        }
    }

}
