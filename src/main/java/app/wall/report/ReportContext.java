/*
 * Holds the Android context weakly, plus the request type that the dispatcher passes to each POST
 * request.
 */
package app.wall.report;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ReportContext {
  public static final String TAG = "c";

  public int requestType = 1;

  public WeakReference<Context> contextRef;

  public ReportContext(Context context) {
    this.contextRef = new WeakReference<Context>(context);
  }
}
