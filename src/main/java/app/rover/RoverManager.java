/*
 * Process-wide scheduler for the rover lookup. scheduleRefresh checks how long ago the package was
 * installed or updated and when the last lookup started. If both are old enough, it posts a
 * delayed message to RoverHandler, which makes the request. The context field must be set first.
 */
package app.rover;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;

import app.config.AdConfig;
import com.lib.ads.config.AdConfigStore;
import app.sdk.controller.AdManager;

import app.util.CommonUtils;

public class RoverManager {
    public static RoverManager instance;
    /**
     * RoverHandler's implicit super() uses Handler's no-argument constructor. The first
     * getInstance call must therefore run on a thread with a Looper, and messages are handled on
     * that thread.
     */
    public Handler handler = new RoverHandler(this);
    public long updateTimeThreshold=259200000L;// 3 days
    public Context context;

    public static RoverManager getInstance() {
        if (instance == null) {
            synchronized (RoverManager.class) {
                if (instance == null) {
                    instance=new RoverManager();
                }
            }
        }
        return instance;
    }

    public final void scheduleRefresh() {
        if (context == null) {
            return;
        }
        boolean needUpdate=false;
        // If the package lookup throws, needUpdate stays false and nothing is scheduled.
        try {
            PackageInfo packageInfo=context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            long lastUpdateTime=packageInfo.lastUpdateTime;
            long currentTimeMillis=System.currentTimeMillis();
            if (currentTimeMillis-lastUpdateTime>updateTimeThreshold) {
                needUpdate=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (needUpdate) {
            // If the stored value is not a Long, lastUpdateMillis stays 1 and the check below
            // never schedules.
            Object updateObject=CommonUtils.getSharedValue(context,RoverConfig.intervalKey,0L);
            long lastUpdateMillis=1L;
            if (updateObject instanceof Long) {
                lastUpdateMillis=(Long)updateObject;
            }
            long currentMillis=System.currentTimeMillis();
            int interval=RoverConfig.intervalMillis;
            AdConfigStore.init();
            AdConfig adConfig=AdConfigStore.getConfig(AdManager.getInstance().getAppId());
            if (adConfig!= null) {
                // A positive config value overrides the default. For example, intervalSeconds 3600
                // gives 3,600,000 ms, while 0 keeps RoverConfig.intervalMillis.
                long adIntervalMillis=((long)adConfig.intervalSeconds*1000L);
                if (adIntervalMillis>0) {
                    interval=(int)adIntervalMillis;
                }
            }
            boolean beyondInterval=((currentMillis-lastUpdateMillis>interval) && (lastUpdateMillis!=1L));
            if (beyondInterval) {
                handler.sendEmptyMessageDelayed(0,30000L);
            }
        }
    }
}
