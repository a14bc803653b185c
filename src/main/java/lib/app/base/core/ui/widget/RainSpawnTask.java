package lib.app.base.core.ui.widget;

import android.os.Handler;

import cun.ttn.rplx.uno.sys.custom.RainView;

/**
 * Lets a new rain drop fall and runs again after the drop interval, until the view is released.
 */
public final class RainSpawnTask implements Runnable {
    public final RainView view;

    public RainSpawnTask(RainView view) {
        this.view = view;
    }

    @Override
    public void run() {
        RainView.spawnDrop(view);
        Handler handler = RainView.getDropSpawnHandler(view);
        if (handler != null) {
            handler.postDelayed(this, view.dropIntervalMs);
        }
    }
}
