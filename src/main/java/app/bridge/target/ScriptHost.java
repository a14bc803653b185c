package app.bridge.target;

/**
 * Declares no methods; ScriptInvoker casts its instances to ScriptHandler.
 */
public interface ScriptHost {}
