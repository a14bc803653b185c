package app.mainui.actions;

import android.content.Intent;

import cun.ttn.rplx.uno.sys.mainui.MyMainActivity;

/**
 * Runs 100 ms after a back press in media-buy mode has closed home: brings the launcher to the front once more,
 * so the closing screen cannot leave the app in front.
 */
public class DelayedHomeRunnable implements Runnable {
    public final MyMainActivity activity;

    public DelayedHomeRunnable(MyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(home);
    }
}
