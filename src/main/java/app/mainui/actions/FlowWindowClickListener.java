/*
 * On click, logs an analytics event and opens the system overlay-permission settings page for this
 * app. Half a second later it queues OverlayRunnable, which uses the fragment held here to start
 * PermSplashActivity.
 */
package app.mainui.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.common.device.AppInfo;
import app.common.text.TextBuilder;

import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.mainui.CommonDoneFragment;

import app.tasks.TaskScheduler;

public class FlowWindowClickListener implements View.OnClickListener {

    public final CommonDoneFragment fragment;

    public FlowWindowClickListener(CommonDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.logFlurryEvent("DONE VIEW >>>", "FlowWindowPermission");
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package: URI limits the settings screen to this app's own entry.
        intent.setData(Uri.parse(TextBuilder.builderOf("package:").append(AppInfo.getPackageName()).toString()));
        fragment.getActivity().startActivity(intent);
        TaskScheduler.runDelayed(500L, new OverlayRunnable(this));
    }
}
