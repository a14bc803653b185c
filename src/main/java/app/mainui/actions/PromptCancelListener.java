/*
 * Cancel button on the overlay permission prompt. It logs a cancel analytics event, then finishes
 * the prompt activity without requesting anything.
 */
package app.mainui.actions;

import android.view.View;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyPermission0PromptActivity;

public class PromptCancelListener implements View.OnClickListener {
    public final MyPermission0PromptActivity activity;

    @Override
    public void onClick(View view) {
        CommonUtils.logFlurryEvent("FLOAT VIEW >>", "cancel");
        activity.finish();
    }

    public PromptCancelListener(MyPermission0PromptActivity activity) {
        this.activity = activity;
    }
}
