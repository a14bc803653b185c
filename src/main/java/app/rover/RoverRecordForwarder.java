/*
 * Record sink that RoverTracker hands to AdRequester; each addRecord call is passed straight to
 * the static RoverTracker.addRecord for the tracker it was built with.
 */
package app.rover;

public final class RoverRecordForwarder implements RoverRecordSink {
    public final RoverTracker tracker;

    public RoverRecordForwarder(RoverTracker tracker) {
        this.tracker=tracker;
    }

    public final void addRecord(String url, int type, int time, int code, String header, String exception) {
        RoverTracker.addRecord(this.tracker,url,type,time,code,header,exception);
    }
}
