package app.ui;

import android.view.View;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

/**
 * Star 1 of the rating dialog: lights 1 star and enables the confirm button.
 */
public final class ChoiceOneClickListener implements View.OnClickListener {
    public final MyMainActivity activity;

    public ChoiceOneClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.updateRatingStars(1, activity);
    }
}
