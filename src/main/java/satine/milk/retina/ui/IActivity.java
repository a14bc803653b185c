package satine.milk.retina.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity whose toolbar a screen may turn off.
 */
public class IActivity extends AppCompatActivity {
    /** Whether the screen shows its toolbar. */
    public boolean isToolbarEnabled() {
        return true;
    }
}
