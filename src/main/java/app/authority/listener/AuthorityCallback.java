/*
 * Callback contract that signals a start and delivers string messages.
 */
package app.authority.listener;

public interface AuthorityCallback {
	void onMessage(String message);

	void onStarted();
}
