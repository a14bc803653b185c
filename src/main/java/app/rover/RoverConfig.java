/*
 * Static settings for the rover requests: the find and result endpoints, two type codes, the
 * default run interval and a storage key.
 */
package app.rover;

public final class RoverConfig {
    public static String findUrl="https://detect.adservice.example/mapi/find";
    public static String resultUrl="https://detect.adservice.example/mapi/result";
    public static int typeFind=1;
    public static int typeResult=2;
    /**
     * 21,600,000 ms is six hours, used when no positive interval is configured.
     */
    public static int intervalMillis=21600000;
    /**
     * Key under which RoverHandler stores the time of the last find run.
     */
    public static String intervalKey="rover_interval_time";
}
