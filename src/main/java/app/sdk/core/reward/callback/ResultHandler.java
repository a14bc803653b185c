/*
 * Handler type that ReportCallback casts to ReportResultHandler to reach its ad handle.
 */
package app.sdk.core.reward.callback;

public interface ResultHandler {
}
