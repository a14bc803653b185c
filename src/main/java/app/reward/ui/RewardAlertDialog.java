package app.reward.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The alert a reward video shows when it is closed early; once the user chose, the dialog is cancelled and
 * released.
 */
public class RewardAlertDialog extends Dialog {

    public RewardAlertDialog(Context context) {
        super(context);
    }

    /**
     * Lets go of what the dialog holds once it is closed; it holds nothing beyond the Dialog itself.
     */
    public void release() {
    }
}
