/*
 * Stand-in for `lib.ads.app.jscommon.bridge.JsObject`, the script-bridge object type of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package lib.ads.app.jscommon.bridge;

/**
 * An object a page's script bridge works for; no member is used.
 */
public interface JsObject {
}
