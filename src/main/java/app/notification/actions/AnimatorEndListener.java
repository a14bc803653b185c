package app.notification.actions;

import android.animation.AnimatorListenerAdapter;

import cun.ttn.rplx.uno.sys.notification.BroadcastScanFragment;

/**
 * Listens to the intro's card animation of {@link BroadcastScanFragment}; the intro stays as the animation left
 * it, so nothing is done when it ends.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final BroadcastScanFragment fragment;

    public AnimatorEndListener(BroadcastScanFragment fragment) {
        this.fragment = fragment;
    }
}
