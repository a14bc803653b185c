package app.bridge.wrapper;

import app.ads2.ScriptHandler;
import app.bridge.target.ScriptHost;

/**
 * The target must also implement ScriptHandler, or dispatch throws ClassCastException.
 */
public final class ScriptInvoker {

	public ScriptHost target;

	public ScriptInvoker(ScriptHost target) {
		this.target = target;
	}

	/**
	 * Does nothing while no target is set.
	 */
	public final void dispatch(String jsMethodName) {
		if (target != null)
			((ScriptHandler)target).handleScript(jsMethodName);
	}
}
