package app.ads;

import cun.ttn.rplx.uno.sys.R;

/**
 * String ids under the names the ad and dialog code uses; each equals the R.string id of the same name.
 */
public class StringRes {
    public static final int liketitle = R.string.liketitle;
    public static final int the_app_name = R.string.the_app_name;
}
