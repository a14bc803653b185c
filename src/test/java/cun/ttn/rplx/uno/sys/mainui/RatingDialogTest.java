/*
 * Tests of the rating dialog that home shows on back. With the keyguard locked, back shows nothing
 * and does not leave. Once unlocked, back shows the dialog, and cancel closes it. With
 * rate_us_done reset, a second dialog keeps confirm disabled until a star is picked. Picking 5
 * stars and confirming opens the store page. After that, back finishes home.
 */
package cun.ttn.rplx.uno.sys.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import app.util.CommonUtils;
import cun.ttn.rplx.uno.sys.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    @Test
    public void firstBackOnHomeAsksForStarsFiveOpenTheStoreCancelCloses() {
        MyMainActivity home = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        KeyguardManager keyguard = (KeyguardManager) home.getSystemService(Context.KEYGUARD_SERVICE);
        // On a locked keyguard, back neither shows the dialog nor finishes home.
        shadowOf(keyguard).setKeyguardLocked(true);
        home.onBackPressed();
        assertNull(CommonUtils.ratingDialog);
        assertFalse(home.isFinishing());
        shadowOf(keyguard).setKeyguardLocked(false);

        home.onBackPressed();
        assertTrue(CommonUtils.ratingDialog.isShowing());
        assertEquals("Do you like Phone Cleaner?", ((TextView) CommonUtils.ratingDialog.findViewById(R.id.score1_love_tv)).getText().toString());
        CommonUtils.ratingDialog.findViewById(R.id.score1_cancle).performClick();
        assertFalse(CommonUtils.ratingDialog.isShowing());

        // Resetting this preference lets back show the dialog again.
        CommonUtils.putBoolPref("rate_us_done", false); // a second dialog, to rate
        home.onBackPressed();
        assertFalse(CommonUtils.confirmButton.isEnabled());
        // Picking any star enables confirm. Three stars leave starsEnabled off and five turn it
        // on.
        CommonUtils.ratingDialog.findViewById(R.id.score1_score_3).performClick();
        assertTrue(CommonUtils.confirmButton.isEnabled());
        assertFalse(CommonUtils.starsEnabled);
        CommonUtils.ratingDialog.findViewById(R.id.score1_score_5).performClick();
        assertTrue(CommonUtils.starsEnabled);
        // Confirming with five stars opens the Play Store page for this package with ACTION_VIEW
        // and dismisses the dialog.
        CommonUtils.ratingDialog.findViewById(R.id.score1_ok).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cun.ttn.rplx.uno.sys", store.getData().toString());
        assertFalse(CommonUtils.ratingDialog.isShowing());

        // Once the rating is done, back finishes home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
