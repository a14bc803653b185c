/*
 * Listener that ignores both success and error; RoverTracker uses it for the report post and does
 * not keep the tracker argument.
 */
package app.rover;

public final class RoverNoopListener extends RoverBaseListener {
    public RoverNoopListener(RoverTracker tracker) {
    }

    @Override
    public final void onError(String errorCode) {
    }
}
