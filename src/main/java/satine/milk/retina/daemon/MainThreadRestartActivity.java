package satine.milk.retina.daemon;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by CommonUtils.restartProcesses to bring its process back (see the manifest for the process); it shows
 * nothing and finishes at once.
 */
public class MainThreadRestartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
