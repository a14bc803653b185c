/*
 * Hosts the junk clean screen: the scan fragment is registered under id 3, and the screen opens
 * either on it or on id 100, depending on whether a clean was recorded recently. Back presses are
 * handled per current fragment id.
 */
package cun.ttn.rplx.uno.sys.rubbish;

import android.os.Bundle;
import android.widget.Toast;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

import app.rubbish.scan.BackButtonListener;
import app.rubbish.scan.engine.JunkScanManager;

public class MyJunkCleanActivity extends BasicBussinessActivity {
    public MyJunkScanFragment myJunkScanFragment;

    @Override
    public void initFragmentContainer() {
        // Tells the base class which view in activity_rubbish_clean holds the fragments.
        fragmentContainerId = R.id.rubbish_activity_fragment;
    }

    @Override
    public void onBackPressed() {
        // The flag is set before any early return, so it stays true even when the press is
        // swallowed below.
        backPressed = true;
        switch (currentFragmentId) {
            case 3:
                // Id 3 is the scan fragment registered in onCreate. Its backBlocked flag is set
                // true when a scan starts and cleared by showResultView.
                if (mFragments.get(currentFragmentId).backBlocked) {
                    // If the flag is still set but the scan has already finished, back is ignored
                    // without a toast.
                    if (JunkScanManager.Holder.INSTANCE.isScanCompleted()) {
                        return;
                    }
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.rubbish_scanning_toast),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            // Only id 101 and an unblocked id 3 reach the default back handling. Every other id
            // swallows the press.
            case 101:
                break;
            default:
                return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish_clean);
        myJunkScanFragment = new MyJunkScanFragment();
        // This is registered before onResultReady so that id 3 can be found in mFragments.
        mFragments.put(3, myJunkScanFragment);

        // Opens id 100, the id showCleanDone also reports, when a recent clean is recorded;
        // otherwise it opens the scan fragment.
        int initialFragment = CommonUtils.wasCleanedRecently() ? 100 : 3;

        onResultReady(null, initialFragment, null);

        initToolbar();

        // home as back
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rubbish_scanning_title);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
    }
}
