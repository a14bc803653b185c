/*
 * Posted to the manager's handler by TimeoutTask when the check has not finished within the delay.
 * Setting the request's "_post" entry to true is what later tells ResultTask that the request has
 * already gone out, so it does not send it a second time. The request then goes out with whatever
 * ids are loaded so far, using the timeout's own callbacks.
 */
package app.wall.task;

import android.text.TextUtils;

import app.appwall.AppWallConstants;
import common.text.StringConcat;

/**
 * Runs when the TTC check timed out: marks the post step as done, adds the loaded TTC ids,
 * cancels the check and sends the request.
 */
public final class PostCheckTask implements Runnable {
	
	public final TimeoutTask task;
	
	public PostCheckTask(final TimeoutTask task) {
		this.task = task;
	}

	@Override
	public void run() {
        if (TtcManager.getPending(this.task.manager) != null && TtcManager.getPending(this.task.manager).isEmpty() == false) {
            // Only entries that still exist are set; start created them as false. With a null
            // request id only the first key form exists, otherwise only the second.
            if (TtcManager.getPending(this.task.manager).containsKey(this.task.placement + "_post")) {
                TtcManager.getPending(this.task.manager).put(StringConcat.append(new StringBuilder(), this.task.placement, "_post"), true);
            }
            if (TtcManager.getPending(this.task.manager).containsKey(this.task.requestId + this.task.placement + "_post")) {
                TtcManager.getPending(this.task.manager).put(
                		StringConcat.append(new StringBuilder().append(this.task.requestId), this.task.placement, "_post"), true);
            }
        }
        if (TextUtils.isEmpty(TtcManager.getTtcIds(this.task.manager, this.task.placement)) == false) {
            task.request.put("ttc_ids", TtcManager.getTtcIds(this.task.manager, this.task.placement));
        }
        if (TtcManager.getRequestQueue(this.task.manager) != null) {
            // Cancelling the check task on the queue stops it from competing with this send, if it
            // has not run yet.
            TtcManager.getRequestQueue(this.task.manager).cancel(task.checkTask);
        }
        // Sent even when no ids were loaded, in which case the request carries no ttc_ids entry.
        task.successCallback.request(AppWallConstants.baseDir, task.request, task.errorCallback);
	}

}
