package app.ui;

import android.view.View;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

/**
 * Star 2 of the rating dialog: lights 2 stars and enables the confirm button.
 */
public final class ChoiceTwoClickListener implements View.OnClickListener {
    public final MyMainActivity activity;

    public ChoiceTwoClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.updateRatingStars(2, activity);
    }
}
