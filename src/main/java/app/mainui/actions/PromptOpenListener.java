/*
 * Open button on the overlay permission prompt. It passes the click to the activity's
 * requestOverlayFromListener, which performs the request.
 */
package app.mainui.actions;

import android.view.View;

import cun.ttn.rplx.uno.sys.mainui.MyPermission0PromptActivity;

public class PromptOpenListener implements View.OnClickListener {
    public final MyPermission0PromptActivity activity;

    public PromptOpenListener(MyPermission0PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyPermission0PromptActivity.requestOverlayFromListener(activity);
    }
}
