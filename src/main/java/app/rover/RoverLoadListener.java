package app.rover;

import app.requester.RequestListener;

/**
 * Request listener that sends the tracker's report once the ad request ends, whether it succeeds
 * or fails. It does so only when the tracker's campaign is non-null and has reloadFlag 1, and it
 * ignores both callbacks' arguments.
 */
public final class RoverLoadListener implements RequestListener {
    public final RoverTracker tracker;

    public RoverLoadListener(RoverTracker tracker) {
        this.tracker=tracker;
    }

    @Override
    public final void onLoadSuccess(Object result) {
        if ((RoverTracker.getCampaign(this.tracker)!=null) && (RoverTracker.getCampaign(this.tracker).reloadFlag==1)) {
            RoverTracker.sendReport(this.tracker);
        }

    }

    @Override
    public final void onLoadFailure(Object error,String errorMsg) {
        if ((RoverTracker.getCampaign(this.tracker)!=null) && (RoverTracker.getCampaign(this.tracker).reloadFlag==1)) {
            RoverTracker.sendReport(this.tracker);
        }

    }
}
