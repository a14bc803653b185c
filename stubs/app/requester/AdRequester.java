/*
 * Stand-in for `app.requester.AdRequester`, the campaign requester of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.requester;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.ads.base.model.Campaign;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import app.rover.RoverRecordSink;
import app.util.CommonUtils;

/**
 * A campaign request of the SDK (also named app.ads.sdk.request.AdRequester in the SDK's files); it follows
 * a campaign's click URL while {@link #active}.
 */
public class AdRequester {
    /** At most this many addresses are followed, as java.net's own redirect limit. */
    public static final int MAX_HOPS = 20;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean active;

    public AdRequester(Context context, boolean active) {
        this.active = active;
    }

    /**
     * On a background thread, requests the campaign's click URL and follows its redirects one hop at a time:
     * each address met goes to the sink once, with {@code type}, the milliseconds the hop took, its status
     * and its response headers ("Name: value" lines), or with the exception that ended it. An address that
     * is not http(s) (such as market://) is passed on with code 0 and ends the chain. The listener then hears
     * on the main thread: success with the last address, or failure with the exception.
     */
    public void request(String type, String unitId, Campaign campaign, RequestListener listener, RoverRecordSink sink) {
        int recordType = Integer.parseInt(type);
        CommonUtils.getExecutor().execute(() -> {
            String url = campaign.clickUrl;
            String last = url;
            Exception failure = null;
            for (int hop = 0; active && url != null && hop < MAX_HOPS; hop++) {
                last = url;
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    sink.addRecord(url, recordType, 0, 0, "", null);
                    break;
                }
                long start = System.currentTimeMillis();
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setInstanceFollowRedirects(false);
                    int code = connection.getResponseCode();
                    StringBuilder headers = new StringBuilder();
                    for (int i = 0; connection.getHeaderField(i) != null; i++) {
                        if (connection.getHeaderFieldKey(i) != null) {
                            headers.append(connection.getHeaderFieldKey(i)).append(": ").append(connection.getHeaderField(i)).append('\n');
                        }
                    }
                    String location = code / 100 == 3 ? connection.getHeaderField("Location") : null;
                    sink.addRecord(url, recordType, (int) (System.currentTimeMillis() - start), code, headers.toString(), null);
                    url = location == null ? null : URI.create(url).resolve(location).toString();
                } catch (Exception e) {
                    sink.addRecord(url, recordType, (int) (System.currentTimeMillis() - start), 0, "", e.toString());
                    failure = e;
                    break;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            String result = last;
            Exception error = failure;
            handler.post(() -> {
                if (error == null) {
                    listener.onLoadSuccess(result);
                } else {
                    listener.onLoadFailure(error, error.getMessage());
                }
            });
        });
    }
}
