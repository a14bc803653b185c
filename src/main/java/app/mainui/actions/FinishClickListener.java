/*
 * Closes the held main activity on any click, whatever view is passed in.
 */
package app.mainui.actions;

import android.view.View;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class FinishClickListener implements View.OnClickListener {
    public final MyMainActivity activity;

    public FinishClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
