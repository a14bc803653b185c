/*
 * Runs loader events on the thread of the Looper it is given. Codes 1 and 2 both start
 * loader.load(), and 3 and 4 report success or failure to loader.listener when one is set.
 * LoadResultTask is one sender of code 3, through loader.handler. Any exception is caught and
 * printed, so it does not leave handleMessage.
 */
package app.ads.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import lib.ads.sdk.base.utils.DebugFlags;

public final class LoadHandler extends Handler {
    public final OfferWallCampaignLoader loader;

    public LoadHandler(OfferWallCampaignLoader loader, Looper looper) {
        super(looper);
        this.loader = loader;
    }

    // 1: ids fetched, 2: id fetch timed out, 3: load succeeded, 4: load failed with a message
    @Override
    public final void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1: {
                    String log = "handler id获取成功 开始load " + "mTtcIds:" + loader.ttcIds + "  mExcludes:" + loader.excludes;
                    boolean debug = DebugFlags.debug;

                    loader.load();
                    break;
                }
                case 2: {
                    // A timeout still starts the load, using whatever ids and excludes the loader
                    // holds at that moment.
                    String log = "handler id获取超时  开始load " + "mTtcIds:" + loader.ttcIds + "  mExcludes:" + loader.excludes;
                    boolean debug = DebugFlags.debug;

                    loader.load();
                    break;
                }
                case 3: {
                    if (loader.listener != null) {
                        loader.listener.onLoaded();
                    }
                    break;
                }
                case 4: {
                    // The message stays empty when obj is null or not a String, so onFailed never
                    // gets null from this path.
                    String message = "";
                    Object object = msg.obj;
                    if (object != null && object instanceof String) {
                        message = (String) object;
                    }
                    boolean debug = DebugFlags.debug;
                    if (loader.listener != null) {
                        loader.listener.onFailed(message);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
