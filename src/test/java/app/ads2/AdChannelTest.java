package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.util.CommonUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdChannelTest {
    final List<String> events = new ArrayList<>();

    static void remoteConfig(String key, Object value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit().putString(key, String.valueOf(value)).commit();
    }

    AdProvider channel(String network) {
        remoteConfig("chap_form", network);
        return CommonUtils.getAdChannel();
    }

    void run(AdProvider provider) {
        events.clear();
        provider.show(new InterstitialCallback() {
            public void onReady() { events.add("ready"); }
            public void onShow() { events.add("show"); }
            public void onFinish() { events.add("finish"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        provider.showOrFallback(new PendingShow() {
            public void onReady() { events.add("pending ready"); }
            public void onClosed() { events.add("pending closed"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chapFormPicksTheNetworkWhoseFilledAdShowsAndCloses() {
        assertSame(FanInterstitialProvider.INSTANCE, CommonUtils.getAdChannel()); // nothing stored: facebook
        assertSame(FanInterstitialProvider.INSTANCE, channel("unknown"));

        com.facebook.ads.ServedAd.serve(new com.facebook.ads.ServedAd("t", "b", "c", null));
        run(channel("facebook"));
        FanInterstitialProvider.INSTANCE.interstitialAd.close();
        assertEquals("[ready, show, pending ready, finish, pending closed]", events.toString());

        com.google.android.gms.ads.ServedAd.serve(new com.google.android.gms.ads.ServedAd("t", "b", "c", null));
        run(channel("admob"));
        AdmobInterstitialProvider.INSTANCE.interstitialAd.close();
        assertEquals("[ready, show, pending ready, finish, pending closed]", events.toString());

        com.inmobi.ads.ServedAd.serve(new com.inmobi.ads.ServedAd("t", "b", "c", null));
        run(channel("inmobi"));
        InMobiInterstitialProvider.INSTANCE.interstitial.close();
        assertEquals("[ready, show, pending ready, finish, pending closed]", events.toString());

        com.mintegral.msdk.out.ServedAd.serve(new com.mintegral.msdk.out.ServedAd("t", "b", "c", null));
        run(channel("mobivista"));
        MintegralInterstitialProvider.INSTANCE.handler.close();
        assertEquals("[ready, show, pending ready, finish, pending closed]", events.toString());
        assertFalse(MintegralInterstitialProvider.INSTANCE.isAvailable()); // shown once only
    }

    @Test
    public void noFillFinishesTheListenerAndReleasesAPendingScreenAtOnce() {
        for (String network : new String[]{"facebook", "admob", "inmobi", "mobivista"}) {
            run(channel(network));
            assertEquals(network, "[finish, pending closed]", events.toString());
        }
    }

    @Test
    public void remoteConfigGivesTheStoredValueAsTheDefaultsTypeElseTheDefault() {
        remoteConfig("splash_screen_ins_show", "true");
        remoteConfig("maxfbk_rqcnt", "12");
        remoteConfig("facebookrt", "many");
        assertTrue(RemoteConfig.getObject("splash_screen_ins_show", false));
        assertEquals(12, RemoteConfig.getInt("maxfbk_rqcnt", 30));
        assertEquals(7, RemoteConfig.getInteger("facebookrt", 7));
        assertEquals("none", RemoteConfig.getValue("media_buy", "none"));
    }
}
