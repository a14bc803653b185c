/*
 * Handles a back click by finishing the activity, but only when the fragment at currentFragmentId
 * in mFragments does not have backBlocked set; backPressed is set to true just before finish().
 */
package app.mainui.actions;

import android.view.View;

import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

public class BackClickListener implements View.OnClickListener {
    public final BasicBussinessActivity activity;

    public BackClickListener(BasicBussinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.mFragments.get(activity.currentFragmentId).backBlocked) {
            activity.backPressed = true;
            activity.finish();
        }
    }
}
