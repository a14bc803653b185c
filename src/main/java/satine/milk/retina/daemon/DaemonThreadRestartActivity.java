package satine.milk.retina.daemon;

/**
 * Started by CommonUtils.restartProcesses to bring its process back (see the manifest for the process); like
 * MainThreadRestartActivity, it shows nothing and finishes at once.
 */
public class DaemonThreadRestartActivity extends MainThreadRestartActivity {
}
