package app.ads2;

import ads.display.AdContainer;

/**
 * Hears a preload's events with AdListener2's defaults: a failed source moves on to the next.
 */
public final class PreloadListener extends AdContainer.AdListener2 {
    public PreloadListener(AdRequestSession session) {
        container = session;
    }
}
