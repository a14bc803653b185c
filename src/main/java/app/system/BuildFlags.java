package app.system;

/**
 * Build switches. This is a release build: debug logging off, analytics on.
 */
public class BuildFlags {
    public static boolean isDebug = false;

    /** The same debug switch, under the name the native-ad presenters read. */
    public static boolean debug = false;
}
