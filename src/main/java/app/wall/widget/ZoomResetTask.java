/*
 * Runnable that returns a ZoomTextView's text to normal size by rebuilding it from plain text with
 * size and width spans of 1.0, then sends message 1 to the view's handler. It matches
 * ZoomApplyTask except for the factor and message code, and it is the step setZoom(true) schedules
 * first.
 */
package app.wall.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;

public final class ZoomResetTask implements Runnable {
  public final ZoomTextView textView;

  public ZoomResetTask(ZoomTextView textView) {
    this.textView = textView;
  }

  @Override
  public final void run() {
    // Rebuilding from getText().toString() drops any spans left by an earlier zoom step.
    ZoomTextView.setStyledText(this.textView, new SpannableString(this.textView.getText().toString()));
    ZoomTextView zoomTextView = this.textView;
    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.0F);
    String sizeText = this.textView.getText().toString();
    int sizeStart = 0;
    int sizeEnd = sizeText.length();
    // Both spans cover the whole text.
    ZoomTextView.getStyledText(zoomTextView).setSpan(relativeSizeSpan, sizeStart, sizeEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    zoomTextView = this.textView;
    ScaleXSpan scaleXSpan = new ScaleXSpan(1.0F);
    String scaleText = this.textView.getText().toString();
    int scaleStart = 0;
    int scaleEnd = scaleText.length();
    ZoomTextView.getStyledText(zoomTextView).setSpan(scaleXSpan, scaleStart, scaleEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    this.textView.setText(ZoomTextView.getStyledText(this.textView));
    ZoomTextView.getHandler(this.textView).sendEmptyMessage(1);
  }
}
