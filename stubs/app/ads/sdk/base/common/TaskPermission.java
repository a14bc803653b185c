/*
 * Stand-in for `app.ads.sdk.base.common.TaskPermission`, the server addresses of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.common;

/**
 * The addresses of the SDK's servers (also named app.sdk.network and app.sdk.core.base.net TaskPermission
 * in the SDK's files). None is known here: a run or test sets each to a server it starts; AppWallConstants
 * copies {@link #rootDir}, {@link #baseDir} and {@link #resourceRoot} when it loads, so they are set first.
 */
public class TaskPermission {
    /** Root of the app wall's setting requests. */
    public static String rootDir;
    /** The app wall's campaign request. */
    public static String baseDir;
    /** Root of the wall's images. */
    public static String resourceRoot;
    /** Where reward-video end reports and the video feed's reports go. */
    public static String endpoint;
    /** Where the wall's event reports go. */
    public static String DEFAULT;
}
