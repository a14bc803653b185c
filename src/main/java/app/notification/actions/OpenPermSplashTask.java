package app.notification.actions;

import android.content.Intent;

import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;

public class OpenPermSplashTask implements Runnable {
    public final NotificationSwitchClickListener holder;

    public OpenPermSplashTask(NotificationSwitchClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The intent uses the fragment's activity, and getActivity() is null once the fragment is
        // detached.
        this.holder.fragment.startActivity(new Intent(
                this.holder.fragment.getActivity(), PermSplashActivity.class));
    }
}
