package app.cleaner.core.ui.feature.cooler;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.android.phone.clean.memory.HSAppMemory;

import app.util.CommonUtils;
import app.util.icon.AppIconLoader;

import common.boost.memory.clean.manager.MemoryManager;

import cun.ttn.rplx.uno.sys.cooler.CleanCpuCoolFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * When the selected apps are stopped: stores the cool time, which CommonUtils.wasCpuCheckedRecently
 * reads, and opens the cooling screen (id 2) with the stopped apps' icons as "iconList".
 */
public class CpuCleanCallback implements MemoryManager.CleanCallback {
    public final CleanCpuCoolFragment fragment;

    public CpuCleanCallback(CleanCpuCoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCleanFinished(List<HSAppMemory> apps, long freedSize) {
        CommonUtils.putLongPref("EXTRA_KEY_LAST_CPU_TIME", System.currentTimeMillis());
        ArrayList<Drawable> icons = new ArrayList<>();
        for (HSAppMemory app : apps) {
            icons.add(AppIconLoader.loadIcon(app.b()));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("iconList", icons);
        CleanCpuCoolFragment.getListener(fragment).onResultReady(bundle, 2, null);
    }
}
