/*
 * TextView whose text is zoomed by spans in timed steps: applyZoom and resetZoom each post a task
 * to the view's own handler after 500 ms. The tasks write the styled text back and message the
 * handler. Static accessors let those tasks read and replace the view's styled text and reach its
 * handler.
 */
package app.wall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.SpannableString;
import android.widget.TextView;

public class ZoomTextView extends TextView {
  public Handler handler = new ZoomTextHandler(this);

  /**
   * Factor that ZoomApplyTask applies to both text height and width.
   */
  public float scale = 1.2F;

  public SpannableString styledText;

  public ZoomTextView(Context context) {
    super(context);
  }

  public static SpannableString getStyledText(ZoomTextView view) {
    return view.styledText;
  }

  public static SpannableString setStyledText(ZoomTextView view, SpannableString text) {
    view.styledText = text;
    return text;
  }

  public static Handler getHandler(ZoomTextView view) {
    return view.handler;
  }

  public void applyZoom() {
    this.handler.postDelayed(new ZoomApplyTask(this), 500L);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  public void resetZoom() {
    this.handler.postDelayed(new ZoomResetTask(this), 500L);
  }

  /**
   * True starts the cycle, beginning with the reset step; false stops it.
   */
  public void setZoom(boolean zoom) {
    if (zoom)
      resetZoom();
    else
      handler.removeCallbacksAndMessages(null);
  }
}
