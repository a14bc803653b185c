/*
 * Turns offer wall reward events into Android Handler messages: code 6 for ready, 7 for a reward
 * and 3 for dismiss. Failures go to dispatchReward. RewardCallback reaches the handler and user id
 * through static accessors. Each of its methods catches exceptions and prints them.
 */
package offerwall.reward;

import android.os.Handler;
import android.os.Message;

import app.ads.sdk.base.util.DebugFlags;

import java.util.HashMap;
import java.util.Map;

public final class RewardHandler {

    public Handler handler;

    
    public String userId;
    public static String rewardUnitId;

    
    /**
     * Static map created when the class loads. Nothing here reads or writes it.
     */
    public static Map<String, RewardCallback> callbacks;

    static {
        new HashMap<>();
        new HashMap<>();
        callbacks = new HashMap<>();
    }
    

    
    public final class RewardCallback {
        
        public final void onReady() {
            try {
                if (RewardHandler.getHandler() != null) {
                    // Code 6 carries no data, so an empty message is enough.
                    RewardHandler.getHandler().sendEmptyMessage(6);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        
        public final void onReward(String str, int i) {
            try {
                String userId = RewardHandler.getUserId();
                String str2 = "rewardName:" + str + " rewardAmount:" + i;
                if (DebugFlags.DEBUG) {
                }
                // Message.obtain takes a message from the shared pool rather than allocating one.
                Message message = Message.obtain();
                message.what = 7;
                // The receiver reads the amount from arg1 and the reward name from obj. For
                // onReward("coins", 50), the message is what=7, arg1=50, obj="coins".
                message.arg1 = i;
                message.obj = str;
                if (RewardHandler.getHandler() != null) {
                    RewardHandler.getHandler().sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        
        public final void onFailure(String str) {
            try {
                RewardHandler.dispatchReward(null, str);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            throw null;
        }

        
        public final void onDismiss() {
            try {
                RewardHandler.sendDismissMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    
    // Reads through a null reference, so it always throws NullPointerException.
    public static String getUserId() {
        return ((RewardHandler) null).userId;
    }

    
    public static void dispatchReward(RewardHandler _this, String message) {
        throw null;
    }

    
    public static Handler getHandler() {
        return ((RewardHandler) null).handler;
    }

    
    public static void sendDismissMessage() {
        Handler handler = ((RewardHandler) null).handler;
        if (handler != null) {
            // Code 3 is sent only when a handler is present.
            handler.sendEmptyMessage(3);
        }
    }
}
