/*
 * Relays the end of a campaign record's lifecycle to a WallFragment: a failure calls its b, while
 * finish and cancel both call its c. Start, progress, pause, resume and complete do nothing, and
 * canCancel returns false.
 */
package app.appwall;

import com.lib.ads.api.CampaignRecord;
import app.ads.sdk.record.RecordListener;

import com.mintegral.msdk.appwall.WallFragment;

public final class WallDownloadListener implements RecordListener {
    public final WallFragment fragment;

    public WallDownloadListener(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final void onStart(CampaignRecord campaignRecord) {
    }

    @Override
    public final void onFail(CampaignRecord campaignRecord, String message) {
        fragment.b();
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onResume(CampaignRecord campaignRecord) {
    }

    @Override
    public final void onPause(CampaignRecord campaignRecord) {
    }

    @Override
    public final void onFinish(CampaignRecord campaignRecord, String message) {
        fragment.c();
    }

    @Override
    public final void onCancel(CampaignRecord campaignRecord, String message) {
        // A cancel is treated like a finished record, not like a failure.
        fragment.c();
    }

    @Override
    public final void onComplete(CampaignRecord campaignRecord) {
    }
}
