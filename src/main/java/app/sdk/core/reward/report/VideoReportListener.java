/*
 * Receives the result of a video end report post, and drops both the response and any failure, so
 * nothing is passed back to the caller.
 */
package app.sdk.core.reward.report;

import app.sdk.core.base.net.request.post.PostResponseHandler;
import lib.ads.sdk.base.utils.DebugFlags;

public final class VideoReportListener extends PostResponseHandler {
    @Override
    public final void onResponse(String response) {
    }

    @Override
    public final void onFailed(String msg) {
        String tag = VideoReportSender.TAG;
        boolean debug = DebugFlags.DEBUG;
    }
}
