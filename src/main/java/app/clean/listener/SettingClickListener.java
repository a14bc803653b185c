/*
 * Click listener whose onClick takes no action; the settings fragment passed to its constructor is
 * not stored.
 */
package app.clean.listener;

import android.view.View;

import cun.ttn.rplx.uno.sys.notification.ui.MessCleanSettingFragment;

public class SettingClickListener implements View.OnClickListener {
    public SettingClickListener(MessCleanSettingFragment fragment) {
    }

    @Override
    public void onClick(View v) {
    }
}
