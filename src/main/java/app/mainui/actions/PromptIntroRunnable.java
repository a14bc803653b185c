/*
 * Opens OutPermissionIntroActivity on top of the overlay permission prompt. The prompt activity is
 * not finished, so it stays beneath the intro screen.
 */
package app.mainui.actions;

import android.content.Intent;

import cun.ttn.rplx.uno.sys.mainui.MyPermission0PromptActivity;

import satine.milk.retina.ui.OutPermissionIntroActivity;

public class PromptIntroRunnable implements Runnable {
    public final MyPermission0PromptActivity activity;

    public PromptIntroRunnable(MyPermission0PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, OutPermissionIntroActivity.class));
    }
}
