/*
 * Host type that both alert click listeners cast to VideoAlertHost to reach its video view.
 */
package app.reward.ui;

public interface VideoHost {
}
