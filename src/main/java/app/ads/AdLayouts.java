package app.ads;

import cun.ttn.rplx.uno.sys.R;

/**
 * Layout ids under the names the ad and dialog code uses; each equals the R.layout id of the same name.
 */
public class AdLayouts {
    public static final int score_dialog = R.layout.score_dialog;
}
