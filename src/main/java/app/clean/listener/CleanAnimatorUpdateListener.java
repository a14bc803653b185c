/*
 * On each animation frame, removes a batch of entries from the head of the fragment's notification
 * list, then refreshes the fragment.
 */
package app.clean.listener;

import android.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.notification.ui.MessCleanFragment;

public class CleanAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MessCleanFragment fragment;

    public CleanAnimatorUpdateListener(MessCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The batch size is the saved count divided by five, rounded up: a count of 12 removes 3
        // entries per frame. The list is locked for each removal and is never popped when empty.
        for (int i = 0; i < Math.ceil(MessCleanFragment.getSavedCount(fragment) / 5f); i++) {
            synchronized (MessCleanFragment.getNotifications(fragment)) {
                if (!MessCleanFragment.getNotifications(fragment).isEmpty()) {
                    MessCleanFragment.getNotifications(fragment).remove(0);
                }
            }
        }
        MessCleanFragment.refresh(fragment);
    }
}
