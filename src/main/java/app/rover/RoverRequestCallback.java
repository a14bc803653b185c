/*
 * Callback for the find request that keeps its manager and does nothing on error; any other
 * behavior comes from RoverCallback.
 */
package app.rover;

public final class RoverRequestCallback extends RoverCallback {
    public final RoverManager manager;

    public RoverRequestCallback(RoverManager manager) {
        this.manager=manager;
    }

    @Override
    public final void onError(String errorCode) {
    }
}
