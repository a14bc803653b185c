/*
 * Stand-in for `app.sdk.core.base.entity.VideoEndReport`, the video end report of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.sdk.core.base.entity;

/**
 * The fields of the report sent when a reward video ends: how long it played, the campaign's offer link
 * and creative type, the network, and the time the report was made.
 */
public class VideoEndReport {
    public final String key;
    public final int networkType;
    public final String requestId;
    public final String offerUrl;
    public final int videoLength;
    public final int ctype;
    public final String networkStr;
    public final long time;

    public VideoEndReport(String key, int networkType, String requestId, String offerUrl, int videoLength,
                          int ctype, String networkStr) {
        this.key = key;
        this.networkType = networkType;
        this.requestId = requestId;
        this.offerUrl = offerUrl;
        this.videoLength = videoLength;
        this.ctype = ctype;
        this.networkStr = networkStr;
        this.time = System.currentTimeMillis();
    }
}
