package app.ads;

import cun.ttn.rplx.uno.sys.R;

/**
 * View ids under the names the ad and dialog code uses; each equals the R.id of the same name.
 */
public class AdIds {
    public static final int score1_love_tv = R.id.score1_love_tv;
    public static final int score1_cancle = R.id.score1_cancle;
    public static final int score1_ok = R.id.score1_ok;
    public static final int score1_score = R.id.score1_score;
    public static final int score1_score_1 = R.id.score1_score_1;
    public static final int score1_score_2 = R.id.score1_score_2;
    public static final int score1_score_3 = R.id.score1_score_3;
    public static final int score1_score_4 = R.id.score1_score_4;
    public static final int score1_score_5 = R.id.score1_score_5;
}
