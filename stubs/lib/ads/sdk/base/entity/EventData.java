/*
 * Stand-in for `lib.ads.sdk.base.entity.EventData`, an event report of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.base.entity;

/**
 * One event the video feed reports: its id (such as "2000044", an image that failed), the session, the
 * campaign, the app, the device and a message.
 */
public class EventData {
    public String eventId;
    public int sessionId;
    public String campaignId;
    public int campaignType;
    public String extra;
    public String reportUrl;
    public String message;
    public String appName;
    public String deviceUid;

    public EventData() {
    }

    /**
     * {@code appName} is the app's package name, or its name when the package is not known.
     */
    public EventData(String eventId, int sessionId, String appName, String message, String deviceUid) {
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.appName = appName;
        this.message = message;
        this.deviceUid = deviceUid;
    }
}
