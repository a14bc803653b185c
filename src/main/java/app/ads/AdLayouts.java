package app.ads;

import cun.ttn.rplx.uno.sys.R;

/**
 * Layout ids under the names the ad and dialog code uses; each equals the R.layout id of the same name, but
 * for the two default native card layouts.
 */
public class AdLayouts {
    public static final int score_dialog = R.layout.score_dialog;
    public static final int layout_native_amb = R.layout.layout_native_amb;
    /** The compact native card. */
    public static final int layout_banner_native_res = R.layout.layout_native_banner;
    /** The full native card: the done screen's card serves it. */
    public static final int native_general_res = R.layout.layout_native_done;
}
