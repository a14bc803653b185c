package lib.app.base.core.ui.widget;

import cun.ttn.rplx.uno.sys.custom.DoneView;

/**
 * Posted by DoneView once built: runs after the view is laid out and builds its circle path from
 * the width it then has.
 */
public final class DoneViewStartTask implements Runnable {
    public final DoneView view;

    public DoneViewStartTask(DoneView view) {
        this.view = view;
    }

    @Override
    public void run() {
        DoneView.setupCirclePath(view);
    }
}
