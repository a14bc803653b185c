package app.ui;

import android.view.View;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

/**
 * Star 3 of the rating dialog: lights 3 stars and enables the confirm button.
 */
public final class ChoiceThreeClickListener implements View.OnClickListener {
    public final MyMainActivity activity;

    public ChoiceThreeClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.updateRatingStars(3, activity);
    }
}
