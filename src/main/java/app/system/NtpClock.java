package app.system;

/**
 * Time for stored timestamps. No time server is reached here, so it is the device clock.
 */
public class NtpClock {
    public static long getNetworkTime() {
        return System.currentTimeMillis();
    }
}
