package app.notification.actions;

import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;

public class SwitchToggleTask implements Runnable {
    public final SwitchToggleTimerTask holder;

    public SwitchToggleTask(SwitchToggleTimerTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Each run flips the switch. A checked switch is only unchecked; an unchecked one is
        // checked, and the hand shakes.
        if (PermSplashActivity.getPermissionSwitch(this.holder.activity).isChecked()) {
            PermSplashActivity.getPermissionSwitch(this.holder.activity).setChecked(false);
            return;
        }
        // This is always true here, since the checked case returned above.
        if (!PermSplashActivity.getPermissionSwitch(this.holder.activity).isChecked()) {
            PermSplashActivity.getHandImage(this.holder.activity).startAnimation(
                    PermSplashActivity.getShakeAnimation(this.holder.activity));
            PermSplashActivity.getPermissionSwitch(this.holder.activity).setChecked(true);
        }
    }
}
