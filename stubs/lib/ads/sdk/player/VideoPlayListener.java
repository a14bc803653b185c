/*
 * Stand-in for `lib.ads.sdk.player.VideoPlayListener`, the video player's listener of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.sdk.player;

/**
 * Hears a video player: the link it plays, start, resume, buffering, progress (seconds left of the total),
 * state changes, errors and the end.
 */
public interface VideoPlayListener {
    void onPlayUrl(String url);

    void onPlayResume();

    void onPlayBuffer(int start, int progress);

    void onPlayError(String error);

    void onPlayStateChanged(int state);

    void onPlayProgress(int countdown, int total);

    void onPlayStarted(String url);

    void onPlayEnd();
}
