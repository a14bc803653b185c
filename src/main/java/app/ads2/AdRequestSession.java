package app.ads2;

import ads.display.AdContainer;

/**
 * A container without a view that loads ads into AdCache only (preload mode); a later container
 * with a view renders them from there.
 */
public class AdRequestSession extends AdContainer {
    public AdRequestSession() {
        preloadMode = true;
        listener = new PreloadListener(this);
    }
}
