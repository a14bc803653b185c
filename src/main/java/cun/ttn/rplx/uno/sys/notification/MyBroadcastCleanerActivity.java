/*
 * Hosts the notification-cleaning screens: it registers the scan fragment under key 1 and the
 * result fragment under key 2. It passes 2 to onResultReady when the notification listener
 * permission is already granted and 1 otherwise. It then sets the toolbar title and the up button.
 */
package cun.ttn.rplx.uno.sys.notification;

import android.os.Bundle;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.BasicBussinessActivity;

public class MyBroadcastCleanerActivity extends BasicBussinessActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_clean);

        mFragments.put(1, new BroadcastScanFragment());
        mFragments.put(2, new MyBroadcastResultFragment());

        onResultReady(null, CommonUtils.isNotificationListenerEnabled() ? 2 : 1, null);

        initToolbar();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.main_sport_broadcast);

    }

    @Override
    public void initFragmentContainer() {
        fragmentContainerId = R.id.broadcast_activity_fragment;
    }
}
