package app.ads2;

/**
 * Target of a script call from an ad page (ScriptInvoker.dispatch).
 */
public interface ScriptHandler {
    Object handleScript(String jsMethodName);
}
