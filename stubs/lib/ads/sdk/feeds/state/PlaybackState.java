/*
 * Stand-in for `lib.ads.sdk.feeds.state.PlaybackState`, a video's play state of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.feeds.state;

/**
 * Whether a video's play has ended.
 */
public class PlaybackState {
    public boolean ended;
}
