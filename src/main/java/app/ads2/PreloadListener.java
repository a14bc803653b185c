package app.ads2;

import ads.display.AdContainer;

/**
 * Hears a preload's events with AdContainer.Listener's defaults: a failed source moves on to the next.
 */
public final class PreloadListener extends AdContainer.Listener {
    public PreloadListener(AdRequestSession session) {
        container = session;
    }
}
