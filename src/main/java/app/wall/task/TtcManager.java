package app.wall.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.network.http.RequestParams;
import app.sdk.net.task.ApiRequester;
import app.network.task.BaseRequest;
import lib.ads.sdk.base.data.ActivityHolder;
import app.core.util.DeviceIdHelper;
import app.wall.net.request.ErrorCallback;
import app.wall.net.request.SuccessCallback;
import common.text.StringConcat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Runs the TTC check ({@link TtcCheckTask}) before a request is sent, with a timeout fallback.
 */
public class TtcManager {
	
	public Map<String, String> ttcIds;
	public Context context;
	public ApiRequester requestQueue;
	public Map<String, Boolean> pending;
	public ActivityHolder storage;
    public Handler handler;
    public BaseRequest timeoutTask;
    
	private static final String TAG = TtcManager.class.getSimpleName();
	
	public TtcManager(final Context context) {
		// Maps "<requestId><placement>_ttc" and "_post" keys (without the id when there is none)
		// to done flags. The check task sets them on the queue's thread while the handler reads them.
		this.pending = Collections.synchronizedMap(new HashMap<String, Boolean>());
		// The loaded ids per placement, so overlapping starts for two placements keep their own.
		this.ttcIds = Collections.synchronizedMap(new HashMap<String, String>());
		this.context = context;
        // Lets a thread without a looper build the manager. The Handler binds to this thread's
        // looper, or to the main looper when the thread has none, and that looper runs the timeout
        // and result tasks.
        this.handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
	}
	
	public final void start(final String placement, SuccessCallback callback, RequestParams postRequest, ErrorCallback errCallback) {
        if (this.context == null) {
            return;
        }
        UUID requestId = DeviceIdHelper.getUuid();
        // With no request id, the keys use the placement alone.
        if (requestId == null) {
        	// Both flags start false. TtcCheckTask sets "_ttc", and PostCheckTask sets "_post".
        	this.pending.put(StringConcat.concat(placement, "_ttc"), false);
        	this.pending.put(StringConcat.append(new StringBuilder(), placement, "_post"), false);
        } else {
        	this.pending.put((requestId + placement) + "_ttc", false);
        	this.pending.put(StringConcat.append(new StringBuilder().append(requestId), placement, "_post"), false);
        }
        TtcCheckTask checkTask = new TtcCheckTask(this, placement, requestId);
        this.timeoutTask = new TimeoutTask(this, placement, requestId, postRequest, checkTask, callback, errCallback);
        // 90000 ms is 90 s. If the check has not set "_ttc" by then, the request is sent without
        // the check.
        this.handler.postDelayed(this.timeoutTask, 90000);
        StatusListener statusListener = new StatusListener(this, postRequest, placement, requestId, callback, errCallback);
        // The queue is created once and reused for later starts.
        if (this.requestQueue == null) {
        	this.requestQueue = new ApiRequester(this.context);
        }
        if (requestQueue != null) {
        	// Registers the listener for the task's status, then runs the task on the queue's
        	// executor.
        	requestQueue.enqueue(checkTask, statusListener);
        	requestQueue.executor.execute(checkTask);
        }
	}

	public static ActivityHolder getStorage(TtcManager manager) {
		return manager.storage;
	}

	public static ActivityHolder setStorage(TtcManager manager, ActivityHolder storageHolder) {
		manager.storage = storageHolder;
		return storageHolder;
	}
	
	public static String setTtcIds(TtcManager manager, String placement, String ids) {
		manager.ttcIds.put(placement, ids);
		return ids;
	}
	
	public static Context getContext(TtcManager manager) {
		return manager.context;
	}
	
	/**
	 * Raw Map, so callers cast the values to Boolean.
	 */
	public static Map getPending(TtcManager manager) {
		return manager.pending;
	}
	
	public static String getTtcIds(TtcManager manager, String placement) {
		return manager.ttcIds.get(placement);
	}
	
    public static ApiRequester getRequestQueue(TtcManager manager) {
    	return manager.requestQueue;
    }
	
	public static Handler getHandler(TtcManager manager) {
		return manager.handler;
	}

}
