/*
 * Runs on the request queue's executor, where TtcManager.start hands it over. It creates the
 * manager's storage holder from the context on first use and initializes the storage. It then
 * loads the stored ids for the placement and sets the request's "_ttc" entry to true. TimeoutTask
 * reads that entry to decide whether its fallback send is needed.
 */
package app.wall.task;

import app.network.task.BaseRequest;
import lib.ads.sdk.base.data.ActivityHolder;
import app.sdk.storage.StorageManager;
import common.text.StringConcat;

import java.util.UUID;

/**
 * Loads the stored TTC ids for a placement and marks the TTC check of the request as done.
 */
public final class TtcCheckTask extends BaseRequest {

    public final UUID requestId;
    public final String placement;
    public final TtcManager manager;

    public TtcCheckTask(TtcManager manager, final String placement, final UUID requestId) {
        this.manager = manager;
        this.placement = placement;
        this.requestId = requestId;
    }

    /**
     * @see BaseRequest#execute()
     */
    @Override
    public final void execute() {
        // The holder is created once per manager and reused by later checks.
        if (TtcManager.getStorage(this.manager) == null) {
            TtcManager.setStorage(this.manager,
                    ActivityHolder.getInstance(TtcManager.getContext(this.manager)));
        }
        StorageManager storageManager = StorageManager.getInstance(TtcManager.getStorage(this.manager));
        // init runs on every check, before load.
        storageManager.init();
        // The loaded ids are kept on the manager under the placement, where PostCheckTask and
        // ResultTask read them.
        TtcManager.setTtcIds(this.manager, this.placement, storageManager.load(this.placement));
        // The flag is set only while start's entry still exists. If TimeoutTask has already
        // removed it, the late finish is not recorded and the timeout path keeps the send. The key
        // form follows the request id: the bare placement key when it is null, the id-prefixed key
        // otherwise.
        if (TtcManager.getPending(this.manager) != null && TtcManager.getPending(this.manager).isEmpty() == false &&
                this.requestId == null && TtcManager.getPending(this.manager).
                containsKey(this.placement + "_ttc")) {
            TtcManager.getPending(this.manager).put(StringConcat.append(new StringBuilder(), this.placement, "_ttc"), true);
        } else if (TtcManager.getPending(this.manager) != null && TtcManager.getPending(this.manager).isEmpty() == false &&
                this.requestId != null && TtcManager.getPending(this.manager).containsKey(this.requestId + this.placement + "_ttc")) {
            TtcManager.getPending(this.manager).put(
                    StringConcat.append(new StringBuilder().append(this.requestId), this.placement, "_ttc"), true);
        }
    }

    /**
     * @see BaseRequest#onFinish()
     */
    @Override
    public final void onFinish() {

    }
    
}
