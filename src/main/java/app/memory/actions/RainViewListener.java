/*
 * Pairs a memory scan fragment with a scale animation for use as a RainView animation-end
 * listener. The constructor only stores both in final fields.
 */
package app.memory.actions;

import android.view.animation.ScaleAnimation;

import cun.ttn.rplx.uno.sys.custom.RainView;
import cun.ttn.rplx.uno.sys.momery.Memory0FasterScanFragment;

public class RainViewListener implements RainView.OnAnimationEndListener {
    public final Memory0FasterScanFragment fragment;
    public final ScaleAnimation animation;

    public RainViewListener(Memory0FasterScanFragment fragment, ScaleAnimation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }
}
