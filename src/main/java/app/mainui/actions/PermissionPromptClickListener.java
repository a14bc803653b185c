/*
 * Forwards every click to the static requestOverlayFromListener helper on the held permission
 * prompt activity, so the request logic itself stays in that activity.
 */
package app.mainui.actions;

import android.view.View;

import cun.ttn.rplx.uno.sys.mainui.MyPermission0PromptActivity;

public class PermissionPromptClickListener implements View.OnClickListener {
    public final MyPermission0PromptActivity activity;

    public PermissionPromptClickListener(MyPermission0PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyPermission0PromptActivity.requestOverlayFromListener(this.activity);
    }
}
