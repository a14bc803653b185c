package app.ads;

import cun.ttn.rplx.uno.sys.R;

/**
 * Drawable ids under the names the ad and dialog code uses; each equals the R.drawable id of the same name.
 */
public class AdDrawables {
    public static final int s_background = R.drawable.s_background;
    public static final int s_background_green = R.drawable.s_background_green;
    public static final int s_chcked0 = R.drawable.s_chcked0;
    public static final int s_unchcked0 = R.drawable.s_unchcked0;
    public static final int s_uncheck = R.drawable.s_uncheck;
}
