/*
 * An abstract JSON response handler used as the base for wall style handlers; it adds no members.
 */
package app.wall.style;

import app.sdk.network.http.handler.JsonResponseHandler;

public abstract class StyleBase extends JsonResponseHandler {}
