/*
 * Hosts the CPU cooling flow. It registers the scan fragment under id 1 and the cooling fragment
 * under id 2. It then asks onResultReady for either the scan fragment or, when the CPU was checked
 * recently, the done page with id 100. While the scan fragment is current, each change of window
 * focus is passed on to its scan-line animation.
 */
package cun.ttn.rplx.uno.sys.cooler;

import android.os.Bundle;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

public class CleanCPUCoolActivity extends BasicBussinessActivity {
    public CleanCpuCoolFragment cpuCoolFragment;
    public CleanCoolFragment coolFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cool);

        cpuCoolFragment=new CleanCpuCoolFragment();
        coolFragment=new CleanCoolFragment();
        mFragments.put(1,cpuCoolFragment);
        mFragments.put(2,coolFragment);

        int startFragmentId=CommonUtils.wasCpuCheckedRecently()?100/*go to done fragment*/:1/*go to scan fragment*/;
        onResultReady(null,startFragmentId,null);

        initToolbar();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.main_sport_cpu);

    }

    @Override
    public void initFragmentContainer() {
        fragmentContainerId=R.id.cpu_cool_activity_fragment;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passing hasFocus through means a sweep starts only when focus is gained. A loss of focus
        // starts nothing and stops nothing.
        if(currentFragmentId==1){
            CleanCpuCoolFragment cleanCpuCoolFragment= (CleanCpuCoolFragment)
                    mFragments.get(1);
            cleanCpuCoolFragment.startScanAnimation(hasFocus);
        }
    }
}
