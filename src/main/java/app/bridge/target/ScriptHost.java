/*
 * Empty marker type for targets that ScriptInvoker forwards script calls to.
 */
package app.bridge.target;

public interface ScriptHost {}
