/*
 * Stand-in for the Mintegral SDK's reward video screen (com.mintegral.msdk.reward.player.MTGRewardVideoActivity);
 * only the fields and accessors the project's listeners touch, not the screen itself.
 */
package com.mintegral.msdk.reward.player;

import android.app.Activity;
import android.view.View;

import com.mintegral.msdk.video.module.MintegralVideoView;

/**
 * A reward video's screen: its end card view, its unit's settings, the container of its H5 end card, its
 * player and video view, and what loads its end card.
 */
public class MTGRewardVideoActivity extends Activity {
    public View endCardView;
    public Unit unit = new Unit();
    public EndCardContainer container;
    public Player player;
    public boolean playerReady;
    public MintegralVideoView videoView;
    public EndCardLoader endCardLoader = new EndCardLoader();

    /** The unit's settings: its end card link (Na), whether its end card is an H5 page (Ja), and whether its player follows the phone's volume. */
    public static class Unit {
        public String Na;
        public boolean Ja;
        public boolean followsVolume;

        public boolean Qa() {
            return followsVolume;
        }
    }

    /** Holds the H5 end card. */
    public static class EndCardContainer {
        public H5EndCardView endCard;

        public H5EndCardView getH5EndCardView() {
            return endCard;
        }
    }

    /** The H5 end card, told the volume. */
    public static class H5EndCardView {
        public double volume = -1;

        public void a(double volume) {
            this.volume = volume;
        }
    }

    /** The video player, told the volume. */
    public static class Player {
        public float volume = -1;

        public void b(float volume) {
            this.volume = volume;
        }
    }

    /** Gets the end card page: its text and whether the unit has no end card link, or the error. */
    public static class EndCardLoader {
        public String html;
        public boolean noLink;
        public String error;

        public void a(String html, boolean noLink) {
            this.html = html;
            this.noLink = noLink;
        }

        public void a(String error) {
            this.error = error;
        }
    }

    public static View a(MTGRewardVideoActivity act) {
        return act.endCardView;
    }

    public static Unit b(MTGRewardVideoActivity act) {
        return act.unit;
    }

    public static EndCardContainer c(MTGRewardVideoActivity act) {
        return act.container;
    }

    public static EndCardContainer d(MTGRewardVideoActivity act) {
        return act.container;
    }

    public static EndCardContainer e(MTGRewardVideoActivity act) {
        return act.container;
    }

    public static Player f(MTGRewardVideoActivity act) {
        return act.player;
    }

    public static boolean g(MTGRewardVideoActivity act) {
        return act.playerReady;
    }

    public static MintegralVideoView h(MTGRewardVideoActivity act) {
        return act.videoView;
    }

    public static MintegralVideoView i(MTGRewardVideoActivity act) {
        return act.videoView;
    }

    public static EndCardLoader j(MTGRewardVideoActivity act) {
        return act.endCardLoader;
    }
}
