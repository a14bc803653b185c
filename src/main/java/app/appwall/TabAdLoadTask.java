package app.appwall;

import com.lib.ads.base.model.Campaign;
import app.common.BaseTask;

import com.mintegral.msdk.appwall.TabListFragment;

/**
 * Task that hands the campaign at a list position to the fragment with type "C".
 */
public final class TabAdLoadTask extends BaseTask {

    /** Fragment executing the task. */
    public final TabListFragment fragment;

    /** Task position. */
    public final int position;

    /** Campaign being used. */
    public final Campaign ad;

    public TabAdLoadTask(TabListFragment fragment, int position, Campaign ad) {
        this.fragment = fragment;
        this.position = position;
        this.ad = ad;
    }

    @Override
    public final void execute() {
        // Same call as TabAdLoadTaskB except for type "C". The set id is read when the task runs,
        // not when it is built.
        TabListFragment.a(fragment, TabListFragment.f(fragment), "C", position,
                TabListFragment.i(fragment).a, ad);
    }
}
