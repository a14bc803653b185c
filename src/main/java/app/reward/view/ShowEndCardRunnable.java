/*
 * Makes the view returned by the activity's a accessor show over a transparent background and
 * raises it above its siblings; the accessor is called anew for each of the three steps.
 */
package app.reward.view;

import android.graphics.Color;
import android.view.View;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

public final class ShowEndCardRunnable implements Runnable {
    public final MTGRewardVideoActivity activity;

    public ShowEndCardRunnable(MTGRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MTGRewardVideoActivity.a(this.activity).setBackgroundColor(Color.TRANSPARENT);
        MTGRewardVideoActivity.a(this.activity).setVisibility(View.VISIBLE);
        MTGRewardVideoActivity.a(this.activity).bringToFront();
    }
}
