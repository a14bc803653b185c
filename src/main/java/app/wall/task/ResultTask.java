/*
 * Runs on the manager's handler after StatusListener sees the check complete. It reads and then
 * removes the request's "_post" entry, so each request's entry is consumed once. A true value
 * means PostCheckTask has already sent the request after the timeout, so only the false case
 * sends. Because this task and PostCheckTask are both posted to the same handler, they run one
 * after the other on its looper and never interleave.
 */
package app.wall.task;

import android.text.TextUtils;

import app.appwall.AppWallConstants;

/**
 * Runs once the TTC check has completed: adds the TTC ids to the request parameters and
 * sends the request unless the timeout path already did.
 */
public final class ResultTask implements Runnable {
	
	public final StatusListener listener;
	
	public ResultTask(final StatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
        // Ids are added to the shared request parameters even when the send below is skipped.
        if (TextUtils.isEmpty(TtcManager.getTtcIds(this.listener.manager, this.listener.placement)) == false) {
            listener.request.put("ttc_ids", TtcManager.getTtcIds(this.listener.manager, this.listener.placement));
        }
        // Starts false, so a missing entry still leads to a send.
        boolean alreadySent = false;
        if (TtcManager.getPending(this.listener.manager) != null && TtcManager.getPending(this.listener.manager).isEmpty() == false) {
            if (TtcManager.getPending(this.listener.manager).containsKey(this.listener.placement + "_post")) {
                alreadySent = (boolean) TtcManager.getPending(this.listener.manager).get(this.listener.placement + "_post");
                TtcManager.getPending(this.listener.manager).remove(this.listener.placement + "_post");
            }
            if (TtcManager.getPending(this.listener.manager).containsKey(this.listener.requestId + this.listener.placement + "_post")) {
                alreadySent = (boolean) TtcManager.getPending(this.listener.manager).get(this.listener.requestId + this.listener.placement + "_post");
                TtcManager.getPending(this.listener.manager).remove(this.listener.requestId + this.listener.placement + "_post");
            }
        }
        // Example: if the 90 second timeout fires before the check completes, PostCheckTask flips
        // the entry to true and sends; when this task later runs it reads true and does not send
        // again.
        if (alreadySent == false) {
        	listener.successCallback.request(AppWallConstants.baseDir,
        			listener.request, listener.failureCallback);
        }
	}

}
