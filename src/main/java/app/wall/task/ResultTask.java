package app.wall.task;

import android.text.TextUtils;

import app.appwall.AppWallConstants;

/**
 * Runs once the TTC check has completed: adds the TTC ids to the request parameters and
 * sends the request unless the timeout path already did.
 */
public final class ResultTask implements Runnable {
	
	public final StatusListener task;
	
	public ResultTask(final StatusListener ttcStatusListener) {
		task = ttcStatusListener;
	}

	@Override
	public void run() {
        // The ids are added even when the timeout path has already sent the request.
        if (TextUtils.isEmpty(TtcManager.getTtcIds(this.task.manager, this.task.placement)) == false) {
            task.request.put("ttc_ids", TtcManager.getTtcIds(this.task.manager, this.task.placement));
        }
        // True means PostCheckTask already set "_post" and sent the request, so the send below is
        // skipped. The flags are removed once read.
        boolean alreadySent = false;
        if (TtcManager.getPending(this.task.manager) != null && TtcManager.getPending(this.task.manager).isEmpty() == false) {
            if (TtcManager.getPending(this.task.manager).containsKey(this.task.placement + "_post")) {
                alreadySent = (boolean) TtcManager.getPending(this.task.manager).get(this.task.placement + "_post");
                TtcManager.getPending(this.task.manager).remove(this.task.placement + "_post");
            }
            if (TtcManager.getPending(this.task.manager).containsKey(this.task.requestId + this.task.placement + "_post")) {
                alreadySent = (boolean) TtcManager.getPending(this.task.manager).get(this.task.requestId + this.task.placement + "_post");
                TtcManager.getPending(this.task.manager).remove(this.task.requestId + this.task.placement + "_post");
            }
        }
        if (alreadySent == false) {
        	task.successCallback.request(AppWallConstants.baseDir,
        			task.request, task.failureCallback);
        }
	}

}
