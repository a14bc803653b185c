package app.ui;

import android.view.View;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

/**
 * Star 4 of the rating dialog: lights 4 stars and enables the confirm button.
 */
public final class ChoiceFourClickListener implements View.OnClickListener {
    public final MyMainActivity activity;

    public ChoiceFourClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.updateRatingStars(4, activity);
    }
}
