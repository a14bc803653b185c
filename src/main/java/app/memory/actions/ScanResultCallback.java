/*
 * Receives the app usage scan outcome for the memory scan fragment. On success it collects each
 * app's package into the fragment and moves on to the version check and clean step; on failure it
 * schedules the delayed finish.
 */
package app.memory.actions;

import com.android.phone.common.HSAppUsageInfo;

import cun.ttn.rplx.uno.sys.momery.Memory0FasterScanFragment;

import java.util.List;

import usage.scan.AppUsageScanner;

public class ScanResultCallback implements AppUsageScanner.Callback {
    public final Memory0FasterScanFragment fragment;

    public ScanResultCallback(Memory0FasterScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceeded(List<HSAppUsageInfo> result) {
        // An empty result adds nothing, but the clean step below still runs.
        for (HSAppUsageInfo appInfo : result) {
            Memory0FasterScanFragment.getAppPackages(this.fragment).add(appInfo.b());
        }
        Memory0FasterScanFragment.runCheckVersionAndClean(this.fragment);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // The error code and message are not used; every failure ends the same way.
        Memory0FasterScanFragment.runFinishAfterDelay(this.fragment);
    }
}
