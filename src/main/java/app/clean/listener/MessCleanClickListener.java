/*
 * Click handler that starts the fragment's count animation; the clicked view is not used, so any
 * view can share it.
 */
package app.clean.listener;

import android.view.View;

import cun.ttn.rplx.uno.sys.notification.ui.MessCleanFragment;

public class MessCleanClickListener implements View.OnClickListener {

    public final MessCleanFragment fragment;

    public MessCleanClickListener(MessCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MessCleanFragment.startCountAnimation(fragment);
    }
}
