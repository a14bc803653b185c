/*
 * Passes device volume changes on to the activity. Each change is tested against two independent
 * sets of conditions, and both targets can receive the same value.
 */
package app.reward.view;

import lib.ads.sdk.base.utils.DebugFlags;
import app.media.volume.VolumeMonitor;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

public final class VolumeListener implements VolumeMonitor.VolumeChangeListener {
    public final MTGRewardVideoActivity activity;

    public VolumeListener(MTGRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVolumeChanged(double volume) {
        String message = "volume is : " + volume;
        boolean debug = DebugFlags.DEBUG;
        try {
            if (MTGRewardVideoActivity.b(this.activity).Ja && MTGRewardVideoActivity.c(this.activity) != null && MTGRewardVideoActivity.d(this.activity).getH5EndCardView() != null) {
                MTGRewardVideoActivity.e(this.activity).getH5EndCardView().a(volume);
            }
            // This block runs whether or not the first one did. It needs getMute() to return 2,
            // and the volume is narrowed from double to float.
            if (MTGRewardVideoActivity.b(this.activity).Qa() && MTGRewardVideoActivity.f(this.activity) != null && MTGRewardVideoActivity.g(this.activity) && MTGRewardVideoActivity.h(this.activity) != null && MTGRewardVideoActivity.i(this.activity).getMute() == 2) {
                MTGRewardVideoActivity.f(this.activity).b((float) volume);
            }
        } catch (Exception e) {
            // Any exception skips the remaining checks for this change and is otherwise ignored.
            e.getMessage();
            boolean errorDebug = DebugFlags.DEBUG;
        }
    }
}
