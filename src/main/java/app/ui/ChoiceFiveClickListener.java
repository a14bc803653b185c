package app.ui;

import android.view.View;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

/**
 * Star 5 of the rating dialog: lights 5 stars and enables the confirm button.
 */
public final class ChoiceFiveClickListener implements View.OnClickListener {
    public final MyMainActivity activity;

    public ChoiceFiveClickListener(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.updateRatingStars(5, activity);
    }
}
