package app.battery.ui;

import android.view.View;

import app.tools.AppInfoUtils;
import app.base.core.common.feature.util.CacheStore;

import usage.scan.AppUsageScanner;
import com.nineoldandroids.animation.ValueAnimator;

import com.android.phone.common.HSAppUsageInfo;

import cun.ttn.rplx.uno.sys.battery.BatOptimActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BatOptimScanCallback implements AppUsageScanner.Callback {
    public final BatOptimActivity activity;

    public BatOptimScanCallback(BatOptimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceeded(List<HSAppUsageInfo> list) {
        ValueAnimator progress = BatOptimActivity.getProgressAnimator(activity);
        // Switches to the result view here unless the progress animator is still running; in that
        // case BatOptimProgressEndListener makes the switch once the finished flag is set.
        if(!progress.isRunning()) {
            BatOptimActivity.getSpinAnimation(activity).cancel();
            BatOptimActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
            BatOptimActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
        }
        List<String> packages = new ArrayList<>();
        for(HSAppUsageInfo info : list) {
            packages.add(info.b());
        }
        // The app count, e.g. 5 apps stores 5.
        BatOptimActivity.setAppCount(activity, packages.size());
        if(BatOptimActivity.getAppCount(activity) == 0) {
            // Nothing found: fall back to the package list and show a random count of 8..14
            packages.addAll(AppInfoUtils.getPackageNames());
            BatOptimActivity.setAppCount(activity, new Random().nextInt(7) + 8);
        }
        BatOptimActivity.showCount(activity, String.valueOf(BatOptimActivity.getAppCount(activity)));
        // The list is stored under "XCache" before the finished flag is set, so the optimize click
        // can only run after the data is saved.
        CacheStore.getInstance(activity).putList("XCache", packages);
        BatOptimActivity.setFinished(activity, true);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        // A failed scan counts as finding no app: the fallback above counts, caches and sets
        // finished.
        onSucceeded(new ArrayList<HSAppUsageInfo>());
    }
}
