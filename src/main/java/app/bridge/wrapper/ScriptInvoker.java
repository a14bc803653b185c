/*
 * Forwards a JavaScript method name to its target's handleScript.
 */
package app.bridge.wrapper;

import app.ads2.AdLoadListener2;
import app.bridge.target.ScriptHost;

public final class ScriptInvoker {

	public ScriptHost target;

	public ScriptInvoker(ScriptHost target) {
		this.target = target;
	}

	public final void dispatch(String jsMethodName) {
		// A null target makes dispatch a no-op, and a target that is not an AdLoadListener2 throws
		// ClassCastException.
		if (target != null)
			((AdLoadListener2)target).handleScript(jsMethodName);
	}
}
