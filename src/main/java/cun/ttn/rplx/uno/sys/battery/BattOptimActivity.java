/*
 * Hosts the battery flow as two fragments, with key 1 for the scan and key 2 for the optimise
 * step, and chooses which to show first. Key 2 is used when the popup extra from BatOptimActivity
 * is present. Otherwise it is 100 if the battery was checked recently, and 1 if not. A
 * BatteryReceiver listens for battery-changed broadcasts between onCreate and onDestroy. Window
 * focus changes go to the scan fragment's animation while that fragment is current.
 */
package cun.ttn.rplx.uno.sys.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.battery.recevier.BatteryReceiver;
import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

public class BattOptimActivity extends BasicBussinessActivity {
    public BatteryReceiver batteryReceiver;
    public BattOptiScanFragment scanFragment;
    public BattOptimFragment optimFragment;

    @Override
    public void initFragmentContainer() {
        this.fragmentContainerId = R.id.battery_optimize_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_battery_optimize);
        this.scanFragment = new BattOptiScanFragment();
        this.optimFragment = new BattOptimFragment();
        this.mFragments.put(1, this.scanFragment);
        this.mFragments.put(2, this.optimFragment);
        // Id 100 is not one of the two fragments registered above, and the popup extra overrides
        // either choice.
        int startFrag = CommonUtils.wasBatteryCheckedRecently() ? 100 : 1;
        Intent intent = this.getIntent();
        Bundle optimFragArgs = null;
        if (intent != null) {
            boolean popup = intent.getBooleanExtra("battery_optimization_popup", false);
            if (popup) {
                startFrag = 2;
                optimFragArgs = new Bundle();
                optimFragArgs.putBoolean("battery_optimization_popup_provide", true);
                // A missing count becomes 0. optimFragArgs stays null unless the popup extra is
                // true.
                optimFragArgs.putInt("battery_optimization_count", intent.getIntExtra("battery_optimization_count", 0));
            }
        }
        this.onResultReady(optimFragArgs, startFrag, null);

        this.initToolbar();
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(R.string.main_sport_battery);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        this.batteryReceiver = new BatteryReceiver();
        this.registerReceiver(this.batteryReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        this.unregisterReceiver(this.batteryReceiver);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the scan fragment animates. Losing focus passes false, for which animateScan does
        // nothing.
        if (this.currentFragmentId == 1) {
            BattOptiScanFragment fragment = (BattOptiScanFragment) this.mFragments.get(1);
            fragment.animateScan(hasFocus);
        }
    }
}
