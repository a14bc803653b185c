/*
 * Stand-in for `app.wall.net.request.ErrorCallback`, the app wall's request handler of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.wall.net.request;

import app.network.http.HttpResponseCallback;

/**
 * Hears how the app wall's campaign request went.
 */
public class ErrorCallback extends HttpResponseCallback {
}
