/*
 * Stand-in for the Mintegral SDK's video feed player view (com.mintegral.msdk.videofeeds.vfplayer.VideoFeedsPlayerView);
 * only the fields and accessors the project's listeners touch, not the view itself.
 */
package com.mintegral.msdk.videofeeds.vfplayer;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.ads.base.model.Campaign;

import java.util.Timer;

import c.l.a.z.activity.ProgressHandler;
import c.l.a.z.activity.HideControlsTimerTask;

/**
 * A video feed's player view: its campaign and image, its player, the overlay of controls (which hides
 * itself {@link #hideDelay} ms after it was shown, through a {@link HideControlsTimerTask}), whether the video
 * is paused and whether its sound is on, with the sound icon.
 */
public class VideoFeedsPlayerView extends FrameLayout {
    public Campaign campaign;
    public final ImageView adImage;
    public final View controls;
    public final ImageView soundIcon;
    public final Player player = new Player();
    public final ProgressHandler handler = new ProgressHandler(this, Looper.getMainLooper());
    public boolean controlsShown;
    public boolean paused;
    public boolean soundOpen;
    public long hideDelay = 3000;
    public Timer hideTimer;

    public VideoFeedsPlayerView(Context context) {
        super(context);
        adImage = new ImageView(context);
        controls = new View(context);
        soundIcon = new ImageView(context);
        controls.setVisibility(View.GONE);
    }

    /** Plays the video and turns its sound on and off. */
    public static class Player {
        public boolean playing;
        public int position;
        public boolean soundOpen;

        public void openSound() {
            soundOpen = true;
        }

        public void closeSound() {
            soundOpen = false;
        }
    }

    /** Pauses the video. */
    public void m() {
        player.playing = false;
    }

    /** Plays the video from {@code position}. */
    public void c(int position) {
        player.playing = true;
        player.position = position;
    }

    /** Switches between paused and playing. */
    public static void a(VideoFeedsPlayerView v) {
        v.paused = !v.paused;
    }

    public static boolean b(VideoFeedsPlayerView v) {
        return v.paused;
    }

    /** Draws the play button for the new state; the stand-in draws none. */
    public static void c(VideoFeedsPlayerView v) {
    }

    public static boolean d(VideoFeedsPlayerView v) {
        return v.controlsShown;
    }

    public static void a(VideoFeedsPlayerView v, boolean shown) {
        v.controlsShown = shown;
    }

    public static View e(VideoFeedsPlayerView v) {
        return v.controls;
    }

    /** Stops the overlay's hide timer. */
    public static void f(VideoFeedsPlayerView v) {
        if (v.hideTimer != null) {
            v.hideTimer.cancel();
            v.hideTimer = null;
        }
    }

    /** Starts the overlay's hide timer again. */
    public static void g(VideoFeedsPlayerView v) {
        f(v);
        v.hideTimer = new Timer();
        v.hideTimer.schedule(new HideControlsTimerTask(v), v.hideDelay);
    }

    public static boolean h(VideoFeedsPlayerView v) {
        return v.soundOpen;
    }

    public static void b(VideoFeedsPlayerView v, boolean open) {
        v.soundOpen = open;
    }

    public static ImageView i(VideoFeedsPlayerView v) {
        return v.soundIcon;
    }

    public static Player j(VideoFeedsPlayerView v) {
        return v.player;
    }

    public static ProgressHandler k(VideoFeedsPlayerView v) {
        return v.handler;
    }

    public static Campaign l(VideoFeedsPlayerView v) {
        return v.campaign;
    }

    public static ImageView m(VideoFeedsPlayerView v) {
        return v.adImage;
    }
}
