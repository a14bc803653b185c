/*
 * Closes the offerwall screen when the close button is tapped, by finishing the activity that was
 * passed to the constructor.
 */
package app.offerwall.view.listener;

import android.view.View;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Close button click listener
 */
public final class CloseClickListener implements View.OnClickListener {
    public final MTGOfferWallActivity activity;

    public CloseClickListener(MTGOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
