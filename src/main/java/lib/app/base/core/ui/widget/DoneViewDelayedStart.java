package lib.app.base.core.ui.widget;

import cun.ttn.rplx.uno.sys.custom.DoneView;

/**
 * Starts the circle animation; DoneView.start posts it 100 ms after it is called.
 */
public final class DoneViewDelayedStart implements Runnable {
    public final DoneView view;

    public DoneViewDelayedStart(DoneView view) {
        this.view = view;
    }

    @Override
    public void run() {
        DoneView.getStartAnimator(view).start();
    }
}
