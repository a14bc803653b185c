package app.ads2;

/**
 * State of the app's background daemon. This build runs no daemon process (nothing starts the ":daemon" and
 * ":work" processes that CommonUtils.restartProcesses names), so there is no state to update.
 */
public class DaemonManager {
    public static void updateDaemonState() {
    }
}
