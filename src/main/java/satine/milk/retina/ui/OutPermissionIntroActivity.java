package satine.milk.retina.ui;

import cun.ttn.rplx.uno.sys.notification.PermSplashActivity;

/**
 * Guide shown over the system's draw-over-other-apps settings: the same switch-and-hand guide as
 * PermSplashActivity, closed by any touch.
 */
public class OutPermissionIntroActivity extends PermSplashActivity {
}
