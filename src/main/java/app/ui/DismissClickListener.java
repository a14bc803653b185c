package app.ui;

import android.view.View;

import app.util.CommonUtils;

/**
 * Cancel button of the rating dialog: closes it.
 */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        CommonUtils.ratingDialog.dismiss();
    }
}
