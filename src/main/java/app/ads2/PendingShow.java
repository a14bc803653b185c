package app.ads2;

/**
 * A screen waiting on {@link AdProvider#showOrFallback}: told when the ad shows and when the screen may go on.
 */
public interface PendingShow {
    /** The ad is on screen. */
    void onReady();

    /** The ad was closed, or there was none to show. */
    void onClosed();
}
