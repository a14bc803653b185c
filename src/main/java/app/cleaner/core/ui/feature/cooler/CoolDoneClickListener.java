/*
 * Handles the cool button: gathers the fragment's selected apps, then starts its clean.
 */
package app.cleaner.core.ui.feature.cooler;

import android.view.View;

import cun.ttn.rplx.uno.sys.cooler.CleanCpuCoolFragment;

/**
 * The cool button: stops the selected apps.
 */
public class CoolDoneClickListener implements View.OnClickListener {
    public final CleanCpuCoolFragment fragment;

    public CoolDoneClickListener(CleanCpuCoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The selected apps are collected first, and only then does the clean start.
        CleanCpuCoolFragment.collectSelectedApps(fragment);
        CleanCpuCoolFragment.startClean(fragment);
    }
}
