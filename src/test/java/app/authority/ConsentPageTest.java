package app.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.ads.sdk.SdkDebug;
import app.authority.ui.AuthorityKeyListener;
import app.authority.ui.AuthorityLayout;
import app.authority.ui.AuthorityViewRestorer;
import app.authority.ui.AuthorityWebClient;
import app.util.CommonUtils;

import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;

import java.time.Duration;
import java.util.Map;

import lib.ads.app.common.controller.authority.AuthorityChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentPageTest {
    static final String PAGE = "http://127.0.0.1/consent.html";

    MTGAuthorityActivity activity;

    @Before
    public void openConsentScreen() {
        SdkDebug.authorityUrl = PAGE;
        activity = Robolectric.buildActivity(MTGAuthorityActivity.class).setup().get();
    }

    @Test
    public void okStoresTheAnswerForEveryKindOfDataAndCloses() {
        AuthorityLayout layout = new AuthorityLayout(activity);
        assertEquals(PAGE, shadowOf(layout.webView).getLastLoadedUrl());
        assertTrue(layout.checkBox.isChecked());

        layout.checkBox.setChecked(false);
        layout.okButton.performClick();

        assertTrue(activity.isFinishing());
        Map<String, ?> stored = activity.getSharedPreferences("authority", Context.MODE_PRIVATE).getAll();
        assertEquals(11, stored.size());
        assertEquals("0", stored.get("authority_oaid_id"));
        assertFalse(AuthorityChecker.hasAuthority("authority_general_data"));
        assertNull(CommonUtils.buildAppListRequest(20, "install-1"));

        AuthorityLayout again = new AuthorityLayout(activity);
        assertFalse(again.checkBox.isChecked());
        again.checkBox.setChecked(true);
        again.okButton.performClick();
        assertTrue(AuthorityChecker.hasAuthority("authority_general_data"));
        assertNotNull(CommonUtils.buildAppListRequest(20, "install-1"));
    }

    @Test
    public void backAndSearchAreConsumed() {
        AuthorityKeyListener keys = new AuthorityKeyListener(activity);
        assertTrue(keys.onKey(null, KeyEvent.KEYCODE_BACK, null));
        assertTrue(keys.onKey(null, KeyEvent.KEYCODE_SEARCH, null));
        assertFalse(keys.onKey(null, KeyEvent.KEYCODE_ENTER, null));
    }

    @Test
    public void aFinishedPageShowsAndAFailedOneMakesWayForTheFallback() {
        AuthorityLayout layout = new AuthorityLayout(activity);
        layout.setVisibility(View.INVISIBLE);
        activity.page = layout;
        activity.d.addView(layout);
        activity.restorer = new AuthorityViewRestorer(activity);
        activity.g.postDelayed(activity.restorer, 5000);
        AuthorityWebClient client = new AuthorityWebClient(activity);

        client.onPageFinished(layout.webView, PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(-1, activity.d.indexOfChild(activity.e));

        client.onReceivedError(layout.webView, -2, "net::ERR_CONNECTION_REFUSED", PAGE);
        assertEquals(-1, activity.d.indexOfChild(layout));
        assertEquals(1, activity.d.indexOfChild(activity.e));
        client.onSslError(layout.webView, null, null);
        assertEquals(2, activity.d.getChildCount());
    }
}
