/*
 * Callback registered with the request queue together with the check task. It carries everything
 * the final send needs: placement, request id, parameters and both callbacks. Only status 5
 * continues, by posting a ResultTask to the manager's handler; any other status is ignored.
 */
package app.wall.task;

import app.network.http.RequestParams;
import app.network.task.BaseRequest;
import app.wall.net.request.ErrorCallback;
import app.wall.net.request.SuccessCallback;

import java.util.UUID;

/**
 * Receives the status of {@link TtcCheckTask} and continues once it has completed.
 */
public final class StatusListener implements BaseRequest.Callback {
	
	public final String placement;
    public final UUID requestId;
    public final RequestParams request;
    public final ErrorCallback failureCallback;
    public final SuccessCallback successCallback;
    
    public final TtcManager manager;
    
    public StatusListener(TtcManager manager, RequestParams request,
			final String placement, final UUID requestId, SuccessCallback callback, ErrorCallback errCallback) {
		this.manager = manager;
		this.request = request;
		this.placement = placement;
		this.requestId = requestId;
		this.successCallback = callback;
		this.failureCallback = errCallback;
	}

	@Override
    public final void onStatus(int ttcStatus) {
        if (ttcStatus != 5) {
            return;
        }
        // Posting moves the work from the queue's callback onto the looper the manager was built
        // on, which also runs PostCheckTask, so the two sends are decided in order.
        TtcManager.getHandler(this.manager).
        post(new ResultTask(this));
    }

}
