/*
 * Stores the battery level carried by each received broadcast as an integer preference, falling
 * back to 0 when the level extra is missing.
 */
package cun.ttn.rplx.uno.sys.battery.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.CommonUtils;

public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CommonUtils.putIntPref("EXTRA_KEY_BATTERY_LEVEL",intent.getIntExtra("level", 0));
    }
}
