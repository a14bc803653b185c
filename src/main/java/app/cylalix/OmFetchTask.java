/*
 * Request task that only passes its context to RequestTask and adds no behaviour of its own.
 */
package app.cylalix;

import android.content.Context;

import app.ads.sdk.base.common.net.RequestTask;

public final class OmFetchTask extends RequestTask {

    public OmFetchTask(Context context) {
        super(context);
    }
}
