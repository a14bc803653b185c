package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.reward.ui.CancelClickListener;
import app.reward.ui.EndCardClickListener;
import app.reward.ui.RewardAlertDialog;
import app.reward.view.HideEndCardRunnable;
import app.reward.view.HideViewRunnable;
import app.reward.view.RewardDownloadListener;
import app.reward.view.ShowEndCardRunnable;
import app.reward.view.VolumeListener;
import app.sdk.core.player.view.VideoAlertHost;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.video.module.MintegralVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardPlayerHelpersTest {
    final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /** A shown alert over a video view whose cover showed before the alert. */
    RewardAlertDialog alertOver(MintegralVideoView video) {
        video.alertShowing = true;
        video.coverBeforeAlert = true;
        RewardAlertDialog dialog = new RewardAlertDialog(screen);
        dialog.show();
        return dialog;
    }

    @Test
    public void theAlertsChoicesReachTheVideoViewAndCloseTheDialog() {
        MintegralVideoView goOn = new MintegralVideoView(screen);
        RewardAlertDialog first = alertOver(goOn);
        new CancelClickListener(first, new VideoAlertHost(goOn)).onClick(null);
        assertFalse(goOn.alertShowing);
        assertTrue(goOn.showingAlertViewCover);
        assertTrue(goOn.playing);
        assertFalse(first.isShowing());

        MintegralVideoView endCard = new MintegralVideoView(screen);
        RewardAlertDialog second = alertOver(endCard);
        new EndCardClickListener(second, new VideoAlertHost(endCard)).onClick(null);
        assertFalse(endCard.alertShowing);
        assertTrue(endCard.showingAlertViewCover);
        assertEquals(2, endCard.e.code);
        assertEquals("", endCard.e.message);
        assertFalse(endCard.playing);
        assertFalse(second.isShowing());
    }

    @Test
    public void theEndCardIsShownHiddenAndFedFromItsDownload() throws Exception {
        MTGRewardVideoActivity act = new MTGRewardVideoActivity();
        new HideEndCardRunnable(act).run();
        act.endCardView = new View(screen);
        act.endCardView.setVisibility(View.GONE);

        new ShowEndCardRunnable(act).run();
        assertEquals(View.VISIBLE, act.endCardView.getVisibility());
        new HideEndCardRunnable(act).run();
        assertEquals(View.GONE, act.endCardView.getVisibility());
        new ShowEndCardRunnable(act).run();
        new HideViewRunnable(act).run();
        assertEquals(View.GONE, act.endCardView.getVisibility());

        File page = File.createTempFile("endcard", ".html");
        Files.write(page.toPath(), "<p>end</p>".getBytes(StandardCharsets.UTF_8));
        RewardDownloadListener download = new RewardDownloadListener(act);
        download.onDownloadProgress(page, "md5", 60);
        assertNull(act.endCardLoader.html);
        download.onDownloadProgress(page, "md5", 100);
        assertEquals("<p>end</p>\n", act.endCardLoader.html);
        assertTrue(act.endCardLoader.noLink);
        download.onDownloadError(new Exception("disk full"));
        assertEquals("disk full", act.endCardLoader.error);
    }

    @Test
    public void aVolumeChangeReachesTheEndCardAndThePlayerOnlyWhenItFollowsTheVolume() {
        MTGRewardVideoActivity act = new MTGRewardVideoActivity();
        act.unit.Ja = true;
        act.unit.followsVolume = true;
        act.container = new MTGRewardVideoActivity.EndCardContainer();
        act.container.endCard = new MTGRewardVideoActivity.H5EndCardView();
        act.player = new MTGRewardVideoActivity.Player();
        act.playerReady = true;
        act.videoView = new MintegralVideoView(screen);
        act.videoView.mute = 2;
        VolumeListener listener = new VolumeListener(act);

        listener.onVolumeChanged(0.5);
        assertEquals(0.5, act.container.endCard.volume, 0);
        assertEquals(0.5f, act.player.volume, 0);

        act.videoView.mute = 1;
        listener.onVolumeChanged(0.25);
        assertEquals(0.25, act.container.endCard.volume, 0);
        assertEquals(0.5f, act.player.volume, 0);
    }
}
