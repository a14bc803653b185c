package app.rover;

import android.content.Context;

import app.network.http.AsyncHttpRequest;

/**
 * The request that asks the rover server for the campaigns to follow (see {@link RoverHandler}).
 */
public final class RoverRequest extends AsyncHttpRequest {

    /**
     * {@code requestType} tells which rover request it is; every type is sent the same way.
     */
    public RoverRequest(Context context, byte requestType) {
        super(context);
    }
}
