package app.ads2;

/**
 * Whether ads may be shown. The app has no paid or ad-free state, so they always may.
 */
public class AdEligibility {
    public static boolean shouldShowAds() {
        return true;
    }
}
