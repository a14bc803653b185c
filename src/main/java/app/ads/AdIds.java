/*
 * Maps the view ids used by the score dialog and the native ad cards to their R.id values.
 */
package app.ads;

import cun.ttn.rplx.uno.sys.R;

/**
 * View ids under the names the ad and dialog code uses; each equals the R.id of the same name.
 */
public class AdIds {
    /**
     * The rating dialog's text, cancel and ok buttons, score view and its five score choices.
     */
    public static final int score1_love_tv = R.id.score1_love_tv;
    public static final int score1_cancle = R.id.score1_cancle;
    public static final int score1_ok = R.id.score1_ok;
    public static final int score1_score = R.id.score1_score;
    public static final int score1_score_1 = R.id.score1_score_1;
    public static final int score1_score_2 = R.id.score1_score_2;
    public static final int score1_score_3 = R.id.score1_score_3;
    public static final int score1_score_4 = R.id.score1_score_4;
    public static final int score1_score_5 = R.id.score1_score_5;
    public static final int layout_ad_root = R.id.layout_ad_root;
    public static final int advert_content_wrapper = R.id.advert_content_wrapper;
    /**
     * DapAd and NativeAdFragment fill these four views, title, body, icon and call to action, in
     * render.
     */
    public static final int nativeAdTitle = R.id.nativeAdTitle;
    public static final int nativeAdBody = R.id.nativeAdBody;
    public static final int nativeAdIcon = R.id.nativeAdIcon;
    public static final int nativeAdMedia = R.id.nativeAdMedia;
    public static final int nativeAdCallToAction = R.id.nativeAdCallToAction;
    /**
     * Ids of the containers inside the ad layouts.
     */
    public static final int layout_fb_image = R.id.layout_fb_image;
    public static final int ll_adview = R.id.ll_adview;
    public static final int ad_choices_container = R.id.ad_choices_container;
    public static final int layout_content_ad = R.id.layout_content_ad;
    public static final int layout_app_install = R.id.layout_app_install;
}
