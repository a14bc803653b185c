/*
 * Marker JsObject type that BannerJsBridge looks for on its context or web view.
 */
package app.banner.bridge;

import lib.ads.app.jscommon.bridge.JsObject;

public interface BannerJsObject extends JsObject {
}
