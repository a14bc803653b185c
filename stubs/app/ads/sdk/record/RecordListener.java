/*
 * Stand-in for `app.ads.sdk.record.RecordListener`, the download listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.record;

import com.lib.ads.api.CampaignRecord;

/**
 * Hears the steps of a campaign's download (the same role as c.l.a.s.k, whose methods have other names).
 */
public interface RecordListener {
    boolean canCancel();

    void onStart(CampaignRecord record);

    void onFail(CampaignRecord record, String message);

    void onProgress(int progress);

    void onResume(CampaignRecord record);

    void onPause(CampaignRecord record);

    void onFinish(CampaignRecord record, String message);

    void onCancel(CampaignRecord record, String message);

    void onComplete(CampaignRecord record);
}
