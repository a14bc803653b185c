package satine.milk.retina.display;

import android.os.Bundle;
import android.view.WindowManager;

import satine.milk.retina.ui.IActivity;

/**
 * Base of a screen without toolbar; when isFullScreen is true it also hides the status bar.
 */
public class NoneNaviActivity extends IActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }
}
