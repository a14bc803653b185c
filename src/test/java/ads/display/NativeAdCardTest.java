package ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.mainui.actions.DoneAdCardListener;
import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.CommonDoneFragment;
import cun.ttn.rplx.uno.sys.momery.Memory0FasterActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCardTest {
    /** The done card's listener, noting the clicks it hears. */
    public static class ClickNotingCard extends DoneAdCardListener {
        public final List<String> clicks = new ArrayList<>();

        public ClickNotingCard(CommonDoneFragment fragment) {
            super(fragment);
        }

        @Override
        public void onClicked(String network) {
            clicks.add(network);
            super.onClicked(network);
        }
    }

    @Before
    public void emptyTheCache() {
        AdCache.instance.entries.clear();
    }

    /** Opens the memory boost right after a boost and lets it reach the done screen. */
    static Memory0FasterActivity openDoneScreen() {
        CommonUtils.setMemoryCleanTime(System.currentTimeMillis());
        Memory0FasterActivity activity = Robolectric.buildActivity(Memory0FasterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(101, activity.currentFragmentId);
        return activity;
    }

    static String adTitle(Memory0FasterActivity activity) {
        View ad = activity.findViewById(R.id.advert_content_wrapper);
        assertEquals(View.VISIBLE, ad.getVisibility());
        return ((TextView) ad.findViewById(R.id.nativeAdTitle)).getText().toString();
    }

    @Test
    public void preloadedFacebookAdShowsOnTheDoneScreenAndReportsItsClick() {
        com.facebook.ads.ServedAd.serve(new com.facebook.ads.ServedAd("Fb title", "Fb body", "Install", null));
        Memory0FasterActivity activity = openDoneScreen();
        assertEquals("Fb title", adTitle(activity));
        // One request, the preload's: the done screen took the ad from the cache, which its impression emptied.
        assertEquals(1, CommonUtils.getIntPref("tod_fbscreq_cnt", 0));
        assertTrue(AdCache.instance.entries.isEmpty());

        View adRoot = activity.findViewById(R.id.layout_ad_root);
        AdContainer container = ((ContainerClickListener) shadowOf(adRoot).getOnClickListener()).container;
        ClickNotingCard card = new ClickNotingCard(null);
        card.container = container;
        container.listener = card;
        activity.findViewById(R.id.nativeAdCallToAction).performClick();
        assertEquals("[facebook]", card.clicks.toString());
    }

    @Test
    public void networkWithoutFillFallsThroughToTheNext() {
        com.google.android.gms.ads.ServedAd.serve(new com.google.android.gms.ads.ServedAd("Admob title", "body", "Open", null));
        Memory0FasterActivity activity = openDoneScreen();
        assertEquals("Admob title", adTitle(activity));
        // Facebook was asked twice (preload, done screen) and filled neither.
        assertEquals(2, CommonUtils.getIntPref("tod_fbscreq_cnt", 0));
    }

    @Test
    public void aLaterAdTakesThePlaceOfTheOneShown() {
        com.facebook.ads.ServedAd.serve(new com.facebook.ads.ServedAd("Fb title", "Fb body", "Install", null));
        Memory0FasterActivity activity = openDoneScreen();
        View adRoot = activity.findViewById(R.id.layout_ad_root);
        AdContainer container = ((ContainerClickListener) shadowOf(adRoot).getOnClickListener()).container;

        com.google.android.gms.ads.ServedAd.serve(new com.google.android.gms.ads.ServedAd("Admob title", "body", "Open", null));
        container.loadSource(new AdUnit("admob", "NOTY_CLN", "YOUR_ADMOB_AD_UNIT_ID"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Admob title", adTitle(activity));
    }
}
