/*
 * Stand-in for the Mintegral SDK's reward video view (com.mintegral.msdk.video.module.MintegralVideoView); only the
 * members the project calls.
 */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A reward video's view: whether its close alert shows, whether its alert cover shows (and whether it
 * showed before the alert), whether it plays, its mute state, and the last notice its player got.
 */
public class MintegralVideoView extends FrameLayout {
    public boolean alertShowing;
    public boolean coverBeforeAlert;
    public boolean showingAlertViewCover;
    public boolean playing;
    public int mute;
    public final PlayerNotice e = new PlayerNotice();

    public MintegralVideoView(Context context) {
        super(context);
    }

    /** The notices the video's player gets: a code and a message. */
    public static class PlayerNotice {
        public int code;
        public String message;

        public void a(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /** The close alert is gone. */
    public static void d(MintegralVideoView v) {
        v.alertShowing = false;
    }

    /** Whether the alert cover showed before the alert. */
    public static boolean e(MintegralVideoView v) {
        return v.coverBeforeAlert;
    }

    /** The video plays on. */
    public static void f(MintegralVideoView v) {
        v.playing = true;
    }

    public void setShowingAlertViewCover(boolean showing) {
        showingAlertViewCover = showing;
    }

    public int getMute() {
        return mute;
    }
}
