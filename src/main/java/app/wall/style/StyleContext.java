/*
 * Holds an Android context by strong reference, plus the log tag that StyleSaver reads.
 */
package app.wall.style;

import android.content.Context;

public class StyleContext {
  public static final String TAG = "c.l.a.c.g.a.c";

  public Context context;

  public StyleContext(Context context) {
    this.context = context;
  }
}
