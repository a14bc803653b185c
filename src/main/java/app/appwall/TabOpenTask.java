package app.appwall;

import com.lib.ads.base.model.Campaign;
import app.common.BaseTask;

import com.mintegral.msdk.appwall.TabListFragment;

/**
 * Task that hands the campaign to the fragment with type "A".
 */
public final class TabOpenTask extends BaseTask {

    /** Fragment executing the task. */
    public final TabListFragment fragment;

    /** Campaign that's being used. */
    public final Campaign ad;

    public TabOpenTask(TabListFragment fragment, Campaign ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    @Override
    public final void execute() {
        // Unlike the B and C tasks, the position is fixed at 0 and the first argument comes from
        // i().e.a instead of f().
        TabListFragment.a(fragment, TabListFragment.i(fragment).e.a,
                "A", 0,
                TabListFragment.i(fragment).a, ad);
    }
}
