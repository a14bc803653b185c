/*
 * Stores the clean-enabled switch under the notify_clean_enabled preference and toggles the
 * fragment's hide view, gone while enabled and visible while disabled. This keeps the preference
 * and the view in step each time the switch changes.
 */
package app.clean.listener;

import android.view.View;
import android.widget.CompoundButton;

import app.util.CommonUtils;
import cun.ttn.rplx.uno.sys.notification.ui.MessCleanSettingFragment;

public class CleanEnabledCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MessCleanSettingFragment settingFragment;

    public CleanEnabledCheckListener(MessCleanSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CommonUtils.putBoolPref("notify_clean_enabled", isChecked);
        MessCleanSettingFragment.getHideView(settingFragment)
                .setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
