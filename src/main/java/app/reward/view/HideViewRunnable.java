/*
 * Runnable that sets the view returned by the activity's accessor a to GONE, with no null check,
 * so a null result throws NullPointerException.
 */
package app.reward.view;

import android.view.View;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

public final class HideViewRunnable implements Runnable {
    public final MTGRewardVideoActivity activity;

    public HideViewRunnable(MTGRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MTGRewardVideoActivity.a(this.activity).setVisibility(View.GONE);
    }
}
