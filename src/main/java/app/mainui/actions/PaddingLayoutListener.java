/*
 * Global-layout listener that waits until the layout has a first child. On that layout pass it
 * gives the target a 10 dp top padding and unregisters itself. Until then it stays registered and
 * checks again on every pass.
 */
package app.mainui.actions;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.system.DeviceUtils;

import cun.ttn.rplx.uno.sys.mainui.CommonDoneFragment;

public class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LinearLayout layout;

    public final View target;

    public PaddingLayoutListener(CommonDoneFragment fragment, LinearLayout layout, View target) {
        this.layout = layout;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (this.layout.getChildAt(0) != null) {
            this.target.setPadding(0, DeviceUtils.dpToPixels(10), 0, 0);
            // Unregistering right after setting the padding makes it apply only once; later layout
            // passes no longer reach this listener.
            this.target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
