package app.rover;

/**
 * Takes each URL that a campaign request meets (see RoverRecordForwarder).
 */
public interface RoverRecordSink {
    void addRecord(String url, int type, int time, int code, String header, String exception);
}
