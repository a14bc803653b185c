/*
 * Turns reward events into Android Handler messages: ready becomes code 6, a reward becomes code 7
 * with the amount in arg1 and the name in obj, and a dismiss becomes code 3. A failure sends
 * nothing. The inner RewardCallback is bound to one RewardHandler and reaches its handler and user
 * id through static accessor methods. When handler is null, every event is dropped.
 */
package offerwall.reward;

import android.os.Handler;
import android.os.Message;

import lib.ads.sdk.base.utils.DebugFlags;

import java.util.HashMap;
import java.util.Map;

public final class RewardHandler {

    /**
     * Receives all event messages, which are handled on this handler's looper thread; events are
     * dropped while it is null.
     */
    public Handler handler;

    
    public String userId;
    public static String rewardUnitId;

    
    /**
     * One map shared by every RewardHandler, starting empty.
     */
    public static Map<String, RewardCallback> callbacks;

    static {
        callbacks = new HashMap<>();
    }
    

    
    /**
     * Non-static, so each callback belongs to the RewardHandler that created it and sends to that
     * handler.
     */
    public final class RewardCallback {
        
        public final void onReady() {
            try {
                if (RewardHandler.getHandler(RewardHandler.this) != null) {
                    RewardHandler.getHandler(RewardHandler.this).sendEmptyMessage(6);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        
        public final void onReward(String rewardName, int rewardAmount) {
            try {
                String userId = RewardHandler.getUserId(RewardHandler.this);
                String str2 = "rewardName:" + rewardName + " rewardAmount:" + rewardAmount;
                if (DebugFlags.DEBUG) {
                }
                // Message.obtain takes a message from Android's pool rather than allocating a new
                // one.
                Message message = Message.obtain();
                message.what = 7;
                // The amount travels as arg1 and the name as obj, so the receiver reads both from
                // the code 7 message.
                message.arg1 = rewardAmount;
                message.obj = rewardName;
                if (RewardHandler.getHandler(RewardHandler.this) != null) {
                    RewardHandler.getHandler(RewardHandler.this).sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        
        public final void onFailure(String message) {
            try {
                RewardHandler.dispatchFailure(RewardHandler.this, message);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        
        public final void onDismiss() {
            try {
                RewardHandler.sendDismissMessage(RewardHandler.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    
    public static String getUserId(RewardHandler rewardHandler) {
        return rewardHandler.userId;
    }

    
    /**
     * A failure has no message code of its own, so nothing is sent.
     */
    public static void dispatchFailure(RewardHandler rewardHandler, String message) {
    }

    
    public static Handler getHandler(RewardHandler rewardHandler) {
        return rewardHandler.handler;
    }

    
    /**
     * Sends code 3 for a dismiss, or nothing when no handler is set.
     */
    public static void sendDismissMessage(RewardHandler rewardHandler) {
        Handler handler = rewardHandler.handler;
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }
}
