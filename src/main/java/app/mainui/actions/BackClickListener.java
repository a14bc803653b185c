package app.mainui.actions;

import android.view.View;

import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;
import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

public class BackClickListener implements View.OnClickListener {
    public final BasicBussinessActivity activity;

    public BackClickListener(BasicBussinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Back does nothing while the current fragment has backBlocked set; with no fragment shown
        // it goes through.
        AbsBaseFragment fragment = activity.mFragments.get(activity.currentFragmentId);
        if (fragment == null || !fragment.backBlocked) {
            activity.backPressed = true;
            activity.finish();
        }
    }
}
