/*
 * Scheduled by TtcManager.start on the manager's handler with a 90 second delay. It reads and
 * removes the request's "_ttc" entry, which TtcCheckTask sets to true when it finishes. If that
 * entry is false or missing, it posts PostCheckTask, which sends the request without waiting any
 * longer. It keeps everything that fallback needs, including the check task to cancel. If the
 * check already finished, it does nothing and leaves the send to ResultTask.
 */
package app.wall.task;

import app.network.http.RequestParams;
import app.network.task.BaseRequest;
import app.wall.net.request.ErrorCallback;
import app.wall.net.request.SuccessCallback;

import java.util.UUID;

/**
 * Run after timeout: runs {@link PostCheckTask} if {@link TtcCheckTask} has not completed.
 */
public final class TimeoutTask extends BaseRequest {
	
    public final String placement;
    public final UUID requestId;
    public final RequestParams request;
    /**
     * The check task of the same request, kept so that PostCheckTask can cancel it on the request
     * queue.
     */
    public final BaseRequest checkTask;
    public final SuccessCallback successCallback;
    public final ErrorCallback errorCallback;
    
    public final TtcManager manager;

    public TimeoutTask(TtcManager manager, final String placement, final UUID requestId,
    		RequestParams postRequest, BaseRequest checkTask, SuccessCallback callback,
    		ErrorCallback errCallback) {
        this.manager = manager;
        this.placement = placement;
        this.requestId = requestId;
        this.request = postRequest;
        this.checkTask = checkTask;
        this.successCallback = callback;
        this.errorCallback = errCallback;
    }

    /**
     * @see BaseRequest#execute()
     */
    @Override
    public final void execute() {
    	// Starts false, so a missing entry counts as not done and the fallback runs.
    	boolean checkDone = false;
    	if (TtcManager.getPending(this.manager) != null && TtcManager.getPending(this.manager).isEmpty() == false) {
            if (TtcManager.getPending(this.manager).containsKey(this.placement + "_ttc")) {
                checkDone = (Boolean) TtcManager.getPending(this.manager).get(this.placement + "_ttc");
                // Removing the entry means a check that finishes later finds no key, and
                // TtcCheckTask sets only keys that still exist.
                TtcManager.getPending(this.manager).remove(this.placement + "_ttc");
            }
            // The id-prefixed key exists only when start got a non-null request id; otherwise only
            // the bare placement key above was created.
            if (TtcManager.getPending(this.manager).containsKey(this.requestId + this.placement + "_ttc")) {
                checkDone = (Boolean) TtcManager.getPending(this.manager).get(this.requestId + this.placement + "_ttc");
                TtcManager.getPending(this.manager).remove(this.requestId + this.placement + "_ttc");
            }
        }
        // Example: if the check finished within 90 seconds, the entry is true and nothing is
        // posted; otherwise PostCheckTask sends the request now.
        if (checkDone == false) {
        	TtcManager.getHandler(this.manager).post(new PostCheckTask(this));
        }
    }

    /**
     * @see BaseRequest#onFinish()
     */
    @Override
    public final void onFinish() {

    }
    
}
