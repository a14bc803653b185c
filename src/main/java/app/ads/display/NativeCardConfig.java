package app.ads.display;

import ads.display.AdContainer;

/**
 * The settings and event listener of a native ad card: AdContainer's listener under the name the
 * cards extend.
 */
public abstract class NativeCardConfig extends AdContainer.Listener {
}
