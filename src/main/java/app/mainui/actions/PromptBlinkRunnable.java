/*
 * Self-repeating step that flips the prompt's permission switch once per second while the activity
 * is resumed. A checked switch is turned off; an unchecked one is turned on after the shake
 * animation starts on the hand image. When the activity is not resumed, the step returns without
 * reposting, which ends the cycle.
 */
package app.mainui.actions;

import android.widget.Switch;

import cun.ttn.rplx.uno.sys.mainui.MyPermission0PromptActivity;

public class PromptBlinkRunnable implements Runnable {
    public final MyPermission0PromptActivity activity;

    @Override
    public void run() {
        if (!MyPermission0PromptActivity.isResumed(activity)) {
            return;
        }
        if (MyPermission0PromptActivity.getPermissionSwitch(activity).isChecked()) {
            MyPermission0PromptActivity.getPermissionSwitch(activity).setChecked(false);
        } else {
            if (!MyPermission0PromptActivity.getPermissionSwitch(activity).isChecked()) {
                MyPermission0PromptActivity.getHandImage(activity).startAnimation(MyPermission0PromptActivity.getShakeAnimation(activity));
                MyPermission0PromptActivity.getPermissionSwitch(activity).setChecked(true);
            }
        }
        // The same instance is reposted on the prompt handler, giving one flip per 1000 ms.
        MyPermission0PromptActivity.getPromptHandler(activity).postDelayed(this, 1000L);
    }

    public PromptBlinkRunnable(MyPermission0PromptActivity activity) {
        this.activity = activity;
    }
}
