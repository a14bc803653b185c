/*
 * Joins queued reports into one newline-separated payload and posts it as an appwall event.
 * dispatch builds the reporter from the manager's context, wraps the payload with
 * ReportJson.buildEvent and packs it with the ad unit into request params. It then sends them with
 * a SuccessCallback. Callers set reports, action and unit beforehand.
 */
package app.wall.report.model;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.controller.AdManager;
import app.ads.sdk.base.common.TaskPermission;
import app.network.http.AsyncHttpRequest;
import app.network.http.RequestParams;
import app.core.network.request.RequestPayloadBuilder;
import app.core.network.request.post.PostRequest;
import app.wall.report.ReportContext;
import app.wall.report.ReportJson;
import app.wall.report.SuccessCallback;

import java.util.Iterator;
import java.util.List;

public final class ReportDispatcher {
  public String action;

  public String adUnit;

  public ReportContext reporter;

  public List<WallJsonable> reports;

  public ReportDispatcher(String adUnit, String action) {
    this.adUnit = adUnit;
    this.action = action;
  }

  public final void dispatch() {
    String payload;
    // Runs only while reporter is still null; the first call that finds a context sets it, so
    // later calls on the same instance send nothing.
    if (this.reports != null && this.reports.size() > 0 && this.reporter == null) {
      Context context = AdManager.getInstance().context;
      if (context != null) {
        this.reporter = new ReportContext(context);
        if (this.reports != null && this.reports.size() > 0) {
          WallJsonable report;
          StringBuffer buffer = new StringBuffer();
          Iterator<WallJsonable> iterator = this.reports.iterator();
          while (iterator.hasNext()) {
            report = iterator.next();
            buffer.append(report.toJson() + "\n");
          }
          payload = buffer.toString();
        } else {
          payload = null;
        }
        if (!TextUtils.isEmpty(payload)) {
          ReportContext reportContext = this.reporter;
          String eventAction = this.action;
          String unit = this.adUnit;
          // Sending needs the context still held by the reporter's reference; if it has been
          // cleared, nothing is sent.
          if (reportContext.contextRef != null && reportContext.contextRef.get() != null) {
            AsyncHttpRequest request = new PostRequest(reportContext.contextRef.get(), reportContext.requestType);
            String eventJson = ReportJson.buildEvent(eventAction, payload);
            RequestParams requestParams = RequestPayloadBuilder.build("event", eventJson, reportContext.contextRef.get(), unit);
            request.send(TaskPermission.DEFAULT, requestParams, new SuccessCallback(reportContext));
          }
        }
      }
    }
  }
}
