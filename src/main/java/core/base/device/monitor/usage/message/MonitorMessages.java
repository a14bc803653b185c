package core.base.device.monitor.usage.message;

/**
 * Messages that the usage monitors' handlers take.
 */
public class MonitorMessages {
    /** {@code what} of a {@link StateUpdate}. */
    public static final int STATE_UPDATE = 100;
    /** {@code what} of the mobile monitor's own periodic sample. */
    public static final int SAMPLE = 101;

    /**
     * The mobile usage state: mobile bytes sent and received since the monitor started, and whether the
     * device counts them.
     */
    public static class StateUpdate {
        public final long usage;
        public final boolean enabled;

        public StateUpdate(long usage, boolean enabled) {
            this.usage = usage;
            this.enabled = enabled;
        }
    }
}
