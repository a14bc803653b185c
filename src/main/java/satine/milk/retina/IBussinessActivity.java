package satine.milk.retina;

import android.view.View;

import satine.milk.retina.ui.IActivity;

/**
 * Base of a screen whose buttons all go to its own onClick.
 */
public abstract class IBussinessActivity extends IActivity implements View.OnClickListener {
    /** Sends the view's clicks to the activity's onClick. */
    public static void bindClick(IBussinessActivity activity, View view) {
        view.setOnClickListener(activity);
    }
}
