/*
 * Stand-in for `app.ads.sdk.base.web.WebLinkHandler`, the web-page link handling of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.web;

/**
 * Link handling of the SDK's web pages; its {@link Listener} hears the page close, finish loading a link and ask
 * whether to take over a link.
 */
public class WebLinkHandler {

    public interface Listener {
        void onClose();

        void onPageLoaded(String url);

        boolean shouldOverrideUrl(String url);
    }
}
