/*
 * Sends a video end report for a campaign to the reporting endpoint. report builds a
 * VideoEndReport from the campaign and the current network type, and flattens it into an
 * ampersand-joined query string. It wraps that string with RequestPayloadBuilder and posts it,
 * with VideoReportListener receiving the result. Every failure is caught and only printed, so the
 * caller gets no result.
 */
package app.sdk.core.reward.report;

import android.content.Context;
import android.text.TextUtils;

import lib.ads.app.common.controller.authority.AuthorityChecker;
import com.lib.ads.base.model.Campaign;
import app.sdk.core.base.entity.VideoEndReport;
import app.ads.sdk.base.common.TaskPermission;
import app.network.http.AsyncHttpRequest;
import app.network.http.RequestParams;
import app.core.network.request.RequestPayloadBuilder;
import app.core.network.request.post.PostRequest;
import app.sdk.core.base.net.request.post.PostResponseHandler;
import lib.ads.sdk.base.utils.DebugFlags;
import app.core.util.DeviceIdHelper;

import java.net.URLEncoder;

public class VideoReportSender {
    public static final String TAG = "c.l.a.y.c.b";

    /**
     * Does nothing when context or campaign is null or when unitId is empty.
     */
    public static void report(Context context, Campaign campaign, int time, String unitId) {
        if (context != null) {
            if (campaign != null) {
                if (!TextUtils.isEmpty(unitId)) {
                    int networkType = DeviceIdHelper.getNetworkType();
                    // The offer URL is the campaign's noticeUrl, falling back to clickUrl when
                    // noticeUrl is null.
                    VideoEndReport videoEndModel = new VideoEndReport("2000023", networkType, campaign.requestId, campaign.noticeUrl == null ? campaign.clickUrl : campaign.noticeUrl, time, campaign.creativeType, DeviceIdHelper.getNetworkTypeName(context, networkType));
                    String content = null;
                    try {
                        StringBuffer stringBuffer = new StringBuffer();
                        AuthorityChecker.getInstance();
                        // network details are only sent when general data authority is granted
                        if (AuthorityChecker.hasAuthority("authority_general_data")) {
                            stringBuffer.append("key=" + videoEndModel.key + "&");
                            stringBuffer.append("network_type=" + videoEndModel.networkType + "&");
                            stringBuffer.append("network_str=" + videoEndModel.networkStr + "&");
                            stringBuffer.append("video_length=" + videoEndModel.videoLength + "&");
                            stringBuffer.append("ctype=" + videoEndModel.ctype + "&");
                        } else {
                            stringBuffer.append("key=" + videoEndModel.key + "&");
                            stringBuffer.append("video_length=" + videoEndModel.videoLength + "&");
                            stringBuffer.append("ctype=" + videoEndModel.ctype + "&");
                        }
                        // The offer URL is UTF-8 URL-encoded so that its own & and = characters
                        // cannot split the query string. A null or empty URL leaves the field out.
                        if (!TextUtils.isEmpty(videoEndModel.offerUrl)) {
                            stringBuffer.append("offer_url=" + URLEncoder.encode(videoEndModel.offerUrl, "utf-8") + "&");
                        }
                        // time comes last with no trailing &, so with authority the string reads
                        // key=…&network_type=…&network_str=…&video_length=…&ctype=…[&offer_url=…]&time=….
                        stringBuffer.append("time=" + videoEndModel.time);
                        content = stringBuffer.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If building the string threw, content stays null and nothing is posted.
                    if (!TextUtils.isEmpty(content)) {
                        if (!TextUtils.isEmpty(unitId)) {
                            try {
                                AsyncHttpRequest request = new PostRequest(context);
                                request.timeout = 30000;
                                RequestParams params = RequestPayloadBuilder.build(content, context, unitId);
                                PostResponseHandler videoReportListener = new VideoReportListener();
                                // Exceptions thrown while setting up or sending the post are
                                // caught here and only printed.
                                request.post(TaskPermission.endpoint, params, videoReportListener);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                String tag = TAG;
                                e2.getMessage();
                                boolean debug = DebugFlags.DEBUG;
                            }
                        }
                    }
                }
            }
        }
    }
}
