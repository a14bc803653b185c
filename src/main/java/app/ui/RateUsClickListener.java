package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

/**
 * Confirm button of the rating dialog: with five stars it opens the app's store listing; the dialog closes
 * either way.
 */
public final class RateUsClickListener implements View.OnClickListener {
    public final MyMainActivity activity;

    public RateUsClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.starsEnabled) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, CommonUtils.getPlayStoreUri(activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // no app can open the listing
            }
        }
        CommonUtils.ratingDialog.dismiss();
    }
}
