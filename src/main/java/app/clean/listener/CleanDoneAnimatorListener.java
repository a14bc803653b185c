/*
 * Runs when the clean-done animation finishes. It refreshes the controller's notification, then
 * builds a result bundle with two titles that include the fragment's saved count and a
 * description. It hands that bundle to the fragment's callback.
 */
package app.clean.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.notification.data.MessageBlockJob;
import cun.ttn.rplx.uno.sys.notification.ui.MessCleanFragment;

public class CleanDoneAnimatorListener extends AnimatorListenerAdapter {

    public final MessCleanFragment fragment;

    public CleanDoneAnimatorListener(MessCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The notification is updated before the result is handed to the callback.
        MessageBlockJob.getController().updateNotification();
        Bundle bundle = new Bundle();
        // Both titles format the saved count.
        bundle.putString("common_done_before_title",
                fragment.getString(R.string.broadcast_before_done_title,
                        MessCleanFragment.getSavedCount(fragment)));
        bundle.putString("common_done_title",
                fragment.getString(R.string.broadcast_done_title,
                        MessCleanFragment.getSavedCount(fragment)));
        bundle.putString("common_done_describe", fragment.getString(R.string.broadcast_done_describe));
        // The bundle goes out with the fixed value 100 and a null third argument.
        MessCleanFragment.getCallback(fragment).onResultReady(bundle, 100, null);
    }
}
