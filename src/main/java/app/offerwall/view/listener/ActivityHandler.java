/*
 * Supplies a Handler for the offerwall activity that ignores every message it gets. The
 * constructor does not keep the activity it is given.
 */
package app.offerwall.view.listener;

import android.os.Handler;
import android.os.Message;

import com.mintegral.msdk.offerwall.view.MTGOfferWallActivity;

/**
 * Message handler for offerwall (no-op implementation)
 */
public final class ActivityHandler extends Handler {

    public ActivityHandler(MTGOfferWallActivity activity) {
    }

    @Override
    public void handleMessage(Message msg) {
        // No-op
    }
}
