/*
 * Base response handler whose final, empty onSuccess makes every subclass ignore success results.
 */
package app.rover;

import app.core.network.http.handler.RawResponseHandler;

public abstract class RoverBaseListener extends RawResponseHandler {

    @Override
    public final void onSuccess(Object result) {
    }

}
