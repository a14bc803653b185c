/*
 * Runnable that sets the view returned by the activity's accessor a to GONE when run, and does
 * nothing if that call returns null.
 */
package app.reward.view;

import android.view.View;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

public final class HideEndCardRunnable implements Runnable {
    public final MTGRewardVideoActivity activity;

    public HideEndCardRunnable(MTGRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (MTGRewardVideoActivity.a(this.activity) != null) {
            MTGRewardVideoActivity.a(this.activity).setVisibility(View.GONE);
        }
    }
}
