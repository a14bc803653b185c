/*
 * Hosts the memory-boost flow. It sets the fragment container, registers a
 * Memory0FasterScanFragment under key 1 and calls the inherited onResultReady. That call passes
 * 100 when CommonUtils reports a recent memory clean, otherwise 1. It then sets up the toolbar
 * with an up button and the memory title.
 */
package cun.ttn.rplx.uno.sys.momery;

import android.os.Bundle;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

public class Memory0FasterActivity extends BasicBussinessActivity {

    public Memory0FasterScanFragment scanFragment;

    @Override
    public void initFragmentContainer() {
        fragmentContainerId = R.id.memory_faster_activity_fragment;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the scan fragment's backBlocked is true, which that fragment sets
        // when its view is created. scanFragment is assigned in onCreate, so this depends on
        // onCreate having run.
        if (!scanFragment.backBlocked) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_memory_faster);

        scanFragment = new Memory0FasterScanFragment();
        mFragments.put(1, scanFragment);
        onResultReady(null, CommonUtils.wasMemoryCleanedRecently() ? 100
                : 1, null);

        initToolbar();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.main_sport_memory);
    }


}
