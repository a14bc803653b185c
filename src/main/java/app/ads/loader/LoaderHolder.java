/*
 * A BaseLoader subclass whose only addition is a fixed reference to an AdLoader2.
 */
package app.ads.loader;

import com.lib.ads.load.base.BaseLoader;

public final class LoaderHolder extends BaseLoader {
    public final AdLoader2 loader;

    public LoaderHolder(AdLoader2 loader) {
        this.loader = loader;
    }
}
