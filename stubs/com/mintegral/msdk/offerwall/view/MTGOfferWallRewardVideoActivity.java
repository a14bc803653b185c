/*
 * Stand-in for the Mintegral SDK's offer-wall reward-video screen
 * (com.mintegral.msdk.offerwall.view.MTGOfferWallRewardVideoActivity); only the members the project calls.
 */
package com.mintegral.msdk.offerwall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The reward video of offer-wall unit {@link #g}: its player, sound button and loading view, and the dialog
 * that asks before closing a video that is still playing. {@link #webLoaded} tells that its page was handed
 * on as loaded.
 */
public class MTGOfferWallRewardVideoActivity extends Activity {
    /** The sound button: on or off. */
    public static class SoundView extends ImageView {
        public boolean status = true;

        public SoundView(Context context) {
            super(context);
        }

        public boolean getStatus() {
            return status;
        }

        public void setSoundStatus(boolean on) {
            status = on;
        }
    }

    /** The video player, whose sound can be closed and opened. */
    public static class VideoPlayer {
        public boolean soundOn = true;

        public void closeSound() {
            soundOn = false;
        }

        public void openSound() {
            soundOn = true;
        }
    }

    public boolean videoStarted;
    public boolean videoCompleted;
    public String g;
    public Dialog closeDialog;
    public View loadingView;
    public SoundView soundView;
    public final VideoPlayer videoPlayer = new VideoPlayer();
    public boolean webLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        soundView = new SoundView(this);
        loadingView = new ProgressBar(this);
        root.addView(soundView);
        root.addView(loadingView);
        setContentView(root);
    }

    public static void showCloseDialog(MTGOfferWallRewardVideoActivity a) {
        if (a.closeDialog == null) {
            a.closeDialog = new Dialog(a);
        }
        a.closeDialog.show();
    }

    public static Dialog getCloseDialog(MTGOfferWallRewardVideoActivity a) {
        return a.closeDialog;
    }

    public static View getLoadingView(MTGOfferWallRewardVideoActivity a) {
        return a.loadingView;
    }

    public static SoundView getSoundView(MTGOfferWallRewardVideoActivity a) {
        return a.soundView;
    }

    public static VideoPlayer getVideoPlayer(MTGOfferWallRewardVideoActivity a) {
        return a.videoPlayer;
    }

    public static void handleWebLoaded(MTGOfferWallRewardVideoActivity a) {
        a.webLoaded = true;
    }

    /** The page's script asked for its campaigns; the stand-in has nothing to do then. */
    public void h() {
    }
}
