/*
 * Handles the activity's back button according to the current fragment id: id 3 finishes unless
 * its fragment blocks back, id 101 always finishes, and any other id stays put.
 */
package app.rubbish.scan;

import android.view.View;
import android.widget.Toast;

import app.rubbish.scan.engine.junk.JunkFileScanner;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkCleanActivity;

public class BackButtonListener implements View.OnClickListener {
    public final MyJunkCleanActivity activity;

    public BackButtonListener(MyJunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This flag is set for every id, including the ones that return without finishing.
        this.activity.backPressed = true;
        switch (this.activity.currentFragmentId) {
            case 3:
                if (this.activity.mFragments.get(this.activity.currentFragmentId).backBlocked) {
                    // While back is blocked, the toast shows only if the scan is still running;
                    // either way the activity stays open.
                    if (!JunkFileScanner.instance.isFinished()) {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.rubbish_scanning_toast), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;
            case 101:
                break;
            default:
                return;
        }
        this.activity.finish();
    }
}
