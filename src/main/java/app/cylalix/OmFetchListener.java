package app.cylalix;

import android.content.Context;

import app.ads.sdk.SdkDebug;
import app.ads.sdk.base.common.net.callback.RequestCallback;
import app.core.network.request.DeviceParams;
import common.text.StringConcat;

/**
 * Receives the OM SDK JavaScript payload from the fetch request and hands it off to
 * {@link OmFileWriter} for on-disk persistence. The payload is also kept in
 * {@link SdkDebug#omContent}.
 */
public final class OmFetchListener extends RequestCallback {
    public final Context context;

    public OmFetchListener(Context context) {
        this.context = context;
    }

    /**
     * The result is cast to String, so a result of any other type throws ClassCastException before
     * anything is stored.
     */
    @Override
    public final void onFetchSuccess(Object result) {
        String content = (String) result;
        // The payload is stored in memory before the disk write starts, so it stays available even
        // if that write fails.
        SdkDebug.omContent = content;
        StringConcat.concat("fetch OMJSContent success, content = ", content);
        // The payload is written to disk on a separate thread.
        new Thread(new OmFileWriter(content)).start();
    }

    @Override
    public final void onFetchFailed(String errorCode) {
        StringConcat.concat("fetch OMJSContent failed, errorCode = ", errorCode);
        // A failed fetch writes nothing to disk. It only reports a fixed message with three empty
        // fields.
        new DeviceParams(context).report("", "", "", "fetch OM failed, request failed");
    }
}
