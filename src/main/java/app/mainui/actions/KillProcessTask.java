/*
 * Ends the app's own process when run. The activity given to the constructor is neither stored nor
 * used.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

public class KillProcessTask implements Runnable {
    public KillProcessTask(MyMainActivity activity) {}

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
