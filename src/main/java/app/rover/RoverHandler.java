/*
 * On any message, stamps the current time under RoverConfig.intervalKey and starts a GET to
 * RoverConfig.findUrl, whose response goes to a RoverRequestCallback for the same manager.
 */
package app.rover;

import android.os.Handler;
import android.os.Message;

import app.network.http.AsyncHttpRequest;
import app.network.http.RequestParams;

import app.util.CommonUtils;

public final class RoverHandler extends Handler {
    public final RoverManager manager;

    public RoverHandler(RoverManager manager) {
        this.manager=manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        long currentTimeMillis=System.currentTimeMillis();
        // The time is stored before the request, so the next scheduleRefresh measures from this
        // attempt whether or not it succeeds.
        CommonUtils.putSharedValue(manager.context,RoverConfig.intervalKey,Long.valueOf(currentTimeMillis));
        AsyncHttpRequest request=new RoverRequest(manager.context,(byte)0);
        RequestParams params=new RequestParams();
        RoverRequestCallback callback=new RoverRequestCallback(manager);
        request.get(RoverConfig.findUrl,params,callback);
    }
}
