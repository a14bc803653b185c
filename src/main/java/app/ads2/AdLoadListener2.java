package app.ads2;

/**
 * Target of a script call from an ad page (ScriptInvoker.dispatch).
 */
public interface AdLoadListener2 {
    Object handleScript(String jsMethodName);
}
