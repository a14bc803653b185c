/*
 * Hands a finished download to the video activity. When progress reaches 100, the file is read as
 * text and passed on; a download error passes its message on instead.
 */
package app.reward.view;

import android.text.TextUtils;

import app.util.CommonUtils;
import lib.ads.sdk.base.utils.DebugFlags;
import app.download.DownloadCallback;

import common.text.StringConcat;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.io.File;

public final class RewardDownloadListener implements DownloadCallback {
    public final MTGRewardVideoActivity activity;

    public RewardDownloadListener(MTGRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadProgress(File path, String md5, int progress) {
        StringConcat.concatNumber("reward------", progress);
        boolean debug = DebugFlags.DEBUG;
        try {
            // Only the final progress value triggers the hand-off, and the second argument is
            // whether b(activity).Na is empty. Failures to read the file or to hand it on are
            // printed and dropped.
            if (progress == 100) {
                MTGRewardVideoActivity.j(this.activity).a(CommonUtils.readFileToString(path), TextUtils.isEmpty(MTGRewardVideoActivity.b(this.activity).Na));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDownloadError(Throwable e) {
        MTGRewardVideoActivity.j(this.activity).a(e.getMessage());
    }
}
